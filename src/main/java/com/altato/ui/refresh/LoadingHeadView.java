/*
 * Header view for the refresh layout, which drives it through the header callbacks. It inflates a
 * layout with a label, an arrow image and a progress bar. While pulling, the arrow turns in step
 * with the pull. When refreshing starts, the spinner replaces the arrow. Reset brings the arrow
 * back and hides the spinner again.
 */
package com.altato.ui.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altato.ui.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public class LoadingHeadView extends FrameLayout implements IHeaderView {
    private TextView textView;
    private ImageView refreshArrow;
    private ProgressBar progressBar;
    private Context context;
    private String pullDowntext = "省钱达人，买就省钱";
    private String pullDownreleasetext = "松开可查看下月数据";

    public LoadingHeadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoadingHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent and then added as this frame's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.loadding_view,null);
        textView = view.findViewById(R.id.loadding_text);
        progressBar = view.findViewById(R.id.loadding_progress);
        refreshArrow = view.findViewById(R.id.loadding_arrow);
        // Both texts are read from the same string resource, replacing the field defaults, so the
        // label does not change once the pull passes the release point.
        pullDowntext = context.getResources().getString(R.string.refresh_msg);
        pullDownreleasetext = context.getResources().getString(R.string.refresh_msg);
        addView(view);
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        textView.setText(pullDowntext);
        // The rotation scales to half a turn at full header height, e.g. fraction 0.5, headHeight
        // 60, maxHeadHeight 120 gives 0.5 * 60 / 120 * 180 = 45 degrees.
        refreshArrow.setRotation(fraction * headHeight / maxHeadHeight * 180);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Nothing changes while the header is still at or past its full height.
        if (fraction < 1f) {
            textView.setText(pullDowntext);
            refreshArrow.setRotation(fraction * headHeight / maxHeadHeight * 180);
            // If the spinner had replaced the arrow, swap them back while the header retracts.
            if (refreshArrow.getVisibility() == GONE) {
                refreshArrow.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
            }
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshArrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // No closing animation is run; the listener is told at once that it has ended.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        textView.setVisibility(VISIBLE);
        refreshArrow.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public View getView() {
        // The header view is this frame itself.
        return this;
    }
}
