/*
 * Exercises the community tab of the home screen against the local test server. Before each test a
 * fresh user is registered and its token set on the application, so the feed and comments start
 * from a known account. openCommunityTab builds HomeUI, taps the second bottom-bar button and
 * finds SNSFragment among MainFragment's children. row maps a data index to an adapter position
 * past the list's headers. keyboard fakes the keyboard by resizing the fragment's private
 * height-probe window, and send posts a comment and waits for it to be the first comment under
 * topic 0. Screens started for a result are built by hand from the captured intents, since the
 * shadow only records them.
 */
package com.dalvoto.morebeauty.home.fragment.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.frament.MainFragment;
import com.dalvoto.morebeauty.home.fragment.sns.bean.TopicListBean;
import com.dalvoto.morebeauty.home.fragment.sns.controller.SNSFragment;
import com.dalvoto.morebeauty.home.fragment.sns.message.detail.MessageDetailUI;
import com.dalvoto.morebeauty.home.fragment.sns.message.list.MessageListUI;
import com.dalvoto.morebeauty.home.fragment.sns.message.topic.DeliverATopicUI;
import com.dalvoto.morebeauty.home.fragment.sns.widgets.CommentListView;
import com.dalvoto.morebeauty.testing.TestServer;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The community tab (tab 1 of the home screen) against the local server: the feed and its pages,
 * posting a topic, commenting and replying above the keyboard, and the comment messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SNSFragmentTest {

    /**
     * Each test gets its own registered user, so topics and comments of other tests do not mix in.
     */
    private String token;
    private String nick;
    private HomeUI home;
    private SNSFragment sns;
    private RecyclerView list;

    @Before
    public void logIn() {
        TestServer.ensureStarted();
        token = SnsUsers.register();
        // Requests from the app now act as the freshly registered user.
        MineApplication.getInstance().setToken(token);
        nick = SnsUsers.nick(token);
    }

    private void openCommunityTab() {
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // The home screen adds MainFragment asynchronously; the cast below needs it in place.
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_main_container) != null);
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_main_container);
        ((ViewGroup) main.getBottomBar()).getChildAt(1).performClick();
        // Looks through MainFragment's children for the SNSFragment that the tab tap shows.
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof SNSFragment) {
                sns = (SNSFragment) f;
            }
        }
        list = sns.getView().findViewById(R.id.recyclerView);
        // The tab is ready once the feed's first page has data.
        TestServer.waitFor(() -> !topics().isEmpty());
    }

    private BaseQuickAdapter adapter() {
        return (BaseQuickAdapter) list.getAdapter();
    }

    @SuppressWarnings("unchecked")
    private List<TopicListBean.RstBean.DataBean> topics() {
        return adapter().getData();
    }

    /** The row of the topic at data index i, laid out. */
    private View row(int i) {
        // Adapter position equals data index plus header count; with one message header, topic 0
        // sits at position 1.
        list.scrollToPosition(i + adapter().getHeaderLayoutCount());
        // Rows are bound only after a layout pass, so the holder is polled for.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(i + adapter().getHeaderLayoutCount()) != null);
        return list.findViewHolderForAdapterPosition(i + adapter().getHeaderLayoutCount()).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The keyboard opens (height > 0) or closes (0): the keyboard height provider's window, which
     * the system resizes to end at the keyboard, ends that much above the bottom of the screen.
     */
    private void keyboard(int height) {
        // The private keyboardHeightProvider field is read as a PopupWindow to set its height.
        android.widget.PopupWindow probe = ReflectionHelpers.getField(sns, "keyboardHeightProvider");
        // A window ending height px above the screen bottom reads as a keyboard of that height; 0
        // reads as closed.
        probe.update(0, home.getWindow().getDecorView().getHeight() - height);
        // One looper pass lets the page react to the new window size.
        TestServer.waitFor(() -> true);
    }

    /** Sends the comment from the bar and waits until it is the first comment under topic 0. */
    private void send(String comment, String shown) {
        View bar = sns.getView().findViewById(R.id.editTextBodyLl);
        ((EditText) bar.findViewById(R.id.circleEt)).setText(comment);
        bar.findViewById(R.id.sendIv).performClick();
        // Closing the keyboard after sending mirrors the app, where the input bar hides.
        keyboard(0);
        TestServer.waitFor(() -> {
            // The holder is null while topic 0 is scrolled away or not bound yet, so the wait
            // keeps going.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount());
            View first = holder == null ? null : ((ViewGroup) holder.itemView.findViewById(R.id.commentList)).getChildAt(0);
            return first != null && shown.equals(((TextView) first).getText().toString());
        });
        assertTrue(ShadowToast.showedToast("评论成功"));
    }

    @Test
    public void feedLoadsMorePagesAndAPostedTopicComesFirst() {
        String other = SnsUsers.register();
        // Eleven topics overflow one 10-item page, so loading more has something to add.
        for (int i = 0; i < 11; i++) {
            SnsUsers.topic(other, "第" + i + "条");
        }
        openCommunityTab();
        assertEquals(10, topics().size());
        // Scrolling to the last item triggers loading the next page.
        list.scrollToPosition(adapter().getItemCount() - 1);
        TestServer.waitFor(() -> topics().size() > 10);

        sns.getView().findViewById(R.id.deliver_topic_iv).performClick();
        // The post screen is started for a result; the shadow only records it, so the test builds
        // it from the intent.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DeliverATopicUI.class.getName(), started.intent.getComponent().getClassName());
        DeliverATopicUI deliver = Robolectric.buildActivity(DeliverATopicUI.class, started.intent).setup().get();
        TestServer.waitFor(() -> ("by：" + nick).equals(text(deliver.getWindow().getDecorView(), R.id.deliver_user_nick_tv)));
        ((EditText) deliver.findViewById(R.id.deliver_topic_et)).setText("今天第一次发蜜语");
        // The counter shows the typed length, 8 characters, over the 500 limit.
        assertEquals("8 / 500", text(deliver.getWindow().getDecorView(), R.id.deliver_content_num_tv));
        deliver.findViewById(R.id.tv_right).performClick();
        TestServer.waitFor(deliver::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deliver).getResultCode());

        // Handing RESULT_OK back makes the feed reload with the new topic first.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> "今天第一次发蜜语".equals(topics().get(0).getContext()));
        assertEquals(nick, text(row(0), R.id.nameTv));
    }

    @Test
    public void aRefusedPostCanBeSentAgain() {
        DeliverATopicUI deliver = Robolectric.buildActivity(DeliverATopicUI.class).setup().get();
        StringBuilder longText = new StringBuilder();
        // 501 characters, one more than the 500 limit.
        for (int i = 0; i < 501; i++) {
            longText.append('字');
        }
        ((EditText) deliver.findViewById(R.id.deliver_topic_et)).setText(longText);
        View post = deliver.findViewById(R.id.tv_right);
        post.performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("内容不能超过500字"));
        // After the refusal the post button still takes clicks, so the user can send again.
        assertTrue(post.isClickable());
    }

    @Test
    public void commentAndReplyShowUnderTheTopicAboveTheKeyboard() {
        String other = SnsUsers.register();
        String otherNick = SnsUsers.nick(other);
        String topicId = SnsUsers.topic(other, "有人一起跑步吗");
        // The comment id is checked later as the reply's reply_id on the server.
        String commentId = SnsUsers.comment(other, topicId, "周末早上");
        openCommunityTab();

        row(0).findViewById(R.id.snsBtn).performClick();
        // The comment button shows the soft keyboard.
        assertTrue(shadowOf(sns.getActivity().getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        keyboard(200);
        View bar = sns.getView().findViewById(R.id.editTextBodyLl);
        assertEquals(View.VISIBLE, bar.getVisibility());
        int bottomBar = ((MainFragment) sns.getParentFragment()).getBottomBar().getHeight();
        // The bar sits on the keyboard less the bottom bar: with a 200 px keyboard and an h px
        // bar, the margin is 200 − h.
        assertEquals(200 - bottomBar, ((RelativeLayout.LayoutParams) bar.getLayoutParams()).bottomMargin);
        send("算我一个", nick + "：算我一个");
        assertEquals(View.GONE, bar.getVisibility());

        ((ViewGroup) row(0).findViewById(R.id.commentList)).getChildAt(1).performClick();
        assertEquals("回复" + otherNick, ((EditText) bar.findViewById(R.id.circleEt)).getHint().toString());
        keyboard(200);
        send("几点集合？", nick + " 回复 " + otherNick + "：几点集合？");
        // Three comments: the seed comment, the new comment and the reply.
        assertEquals("3", text(row(0), R.id.sns_comment_tv));
        // The server's raw list must hold the reply with reply_id set to the commented id; [^}]*
        // keeps the match inside one object.
        assertTrue(TestServer.get("/sns/topic_list?page=1").matches("(?s).*\"context\":\"几点集合？\"[^}]*\"reply_id\":" + commentId + ",.*"));
    }

    @Test
    public void firstCommentOnATopicListedWithoutCommentsIsShown() {
        String topicId = SnsUsers.topic(token, "还没有评论");
        openCommunityTab();
        // Feeds the page a list answer whose topic has no comments field, the case under test.
        sns.topicListSuccess(new Gson().fromJson("{\"err\":\"成功\",\"rst\":{\"data\":[{\"id\":" + topicId
                + ",\"nick\":\"" + nick + "\",\"context\":\"还没有评论\"}]}}", TopicListBean.class));
        row(0).findViewById(R.id.snsBtn).performClick();
        keyboard(200);
        send("沙发", nick + "：沙发");
        // The count goes from none to 1.
        assertEquals("1", text(row(0), R.id.sns_comment_tv));
    }

    @Test
    public void newCommentsLeadToTheMessageListAndTheTopic() {
        String topicId = SnsUsers.topic(token, "我的第一条动态");
        String other = SnsUsers.register();
        String otherNick = SnsUsers.nick(other);
        // Another user's comment on the own topic gives one new-comment message.
        SnsUsers.comment(other, topicId, "写得真好");
        openCommunityTab();
        // The message header is added once the new-comment count is known.
        TestServer.waitFor(() -> adapter().getHeaderLayoutCount() == 1);
        // The count is asked again as the tab becomes visible; that answer lands before the tap.
        long settled = System.currentTimeMillis() + 1000;
        // The looper keeps moving during the second, so that later answer is applied.
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        // The header is adapter position 0, ahead of every topic.
        View header = list.getLayoutManager().findViewByPosition(0);
        assertEquals("您有1条新评论", text(header, R.id.sns_message_num_tv));

        header.findViewById(R.id.sns_message_ll).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The message list is built from the recorded intent, as the shadow does not start it.
        MessageListUI messages = Robolectric.buildActivity(MessageListUI.class, started).setup().get();
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> rows.getChildCount() == 1);
        View message = rows.getChildAt(0);
        assertEquals(otherNick, text(message, R.id.comment_user_tv));
        assertEquals("等1人评论了你的动态", text(message, R.id.comment_user_num_tv));
        assertEquals("写得真好", text(message, R.id.comment_tv));
        // The topic author's name ends with ": ".
        assertEquals(nick + ": ", text(message, R.id.topic_user_iv));

        message.performClick();
        started = shadowOf(messages).getNextStartedActivity();
        // The message passes its topic id as the trend_id extra.
        assertEquals(topicId, started.getStringExtra("trend_id"));
        MessageDetailUI detail = Robolectric.buildActivity(MessageDetailUI.class, started).setup().get();
        TestServer.waitFor(() -> nick.equals(text(detail.getWindow().getDecorView(), R.id.nameTv)));
        // The detail shows the same single comment as the feed.
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.sns_comment_tv));
        CommentListView comments = detail.findViewById(R.id.commentList);
        assertEquals(otherNick + "：写得真好", ((TextView) comments.getChildAt(0)).getText().toString());
    }
}
