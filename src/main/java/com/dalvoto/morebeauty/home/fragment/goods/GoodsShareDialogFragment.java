/*
 * Shows a dialog that renders a shareable goods card and lets the user save it, copy a text
 * promotion or share the card. initViews reads the goods fields from the arguments and calls
 * getData, which requests the share details and starts one Task per image: the goods image and, if
 * the user has one, the avatar. Each Task posts message 291 when it finishes, and the handler
 * counts these in flag until the expected number has arrived. It then fills an off-screen layout,
 * renders it into shareBitmap and shows it in imageViewMain. Save and the two share actions need
 * shareBitmap, copy needs data, and copy and both shares first pass through getUserGrade.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altato.core.base.Application;
import com.altato.net.DataSource;
import com.altato.net.bean.UserInfo;
import com.altato.net.module.GoodsDetailShare;
import com.altato.net.module.GoodsDetailShareBean;
import com.altato.net.module.UserGradeModel;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.Search.utils.CircleImageView;
import com.dalvoto.morebeauty.home.fragment.Search.utils.QRCodeUtil;
import com.dalvoto.morebeauty.home.fragment.goods.api.GoodsHelper;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GoodsShareDialogFragment extends DialogFragment {
    /**
     * The rendered card built by the handler; it stays null until the expected downloads are
     * counted, and save and share do nothing while it is null.
     */
    private Bitmap shareBitmap;

    /**
     * Share details from the last request, or the static fallback when the request fails; read by
     * the tasks, by the handler and by the copy text.
     */
    GoodsDetailShare data;
    private String coupon_price;
    private String discount_price;
    private String commission_rate;
    private String coupon_end_time;
    private String coupon_start_time;
    private int is_coupon;
    private String goodsId;
    private String price;
    private String commission_price;
    /**
     * Goods image downloaded by Task; it stays null if the download fails, and the card is still
     * built with an empty image.
     */
    Bitmap imageBitMap;
    /**
     * Avatar downloaded by Task, set only when userHeaderUrl is not empty.
     */
    Bitmap imageBitMapHeader;
    private UserInfo userInfo;
    /**
     * An empty string means there is no avatar; getData and the tasks test this value to decide
     * how many downloads to expect.
     */
    private String userHeaderUrl = "";

    /**
     * Only errors are reported to the user; start, result and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Request code passed with the storage permission request in getPeimisstiom.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 123;
    /**
     * Count of finished downloads; getData presets it to 1 when there is no avatar, so a single
     * message is enough.
     */
    private int flag = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 291:
                    // Returns before counting if the share details have not arrived or the
                    // fragment is detached, so such a message does not add to flag.
                    if (data == null || getContext() == null) {
                        return;
                    }
                    // Only build the share image once both downloads have finished
                    flag = flag + 1;
                    // Example: with an avatar, flag starts at 0, so the first message makes it 1
                    // and returns, and the second makes it 2 and builds; without an avatar it
                    // starts at 1, and the only message makes it 2.
                    if (flag <= 1) {
                        return;
                    }
                    // Reached once flag passes 1. flag is set only in getData, so each later
                    // message rebuilds the image. The layout is inflated without a
                    // parent and only rendered into a bitmap.
                    View view = View.inflate(getContext(), R.layout.share_goods_detail, null);
                    LinearLayout mainLayout = view.findViewById(R.id.rl_main);
                    TextView productName = view.findViewById(R.id.tv_title);
                    TextView couponPrice = view.findViewById(R.id.tv_prive_couponed);
                    TextView price = view.findViewById(R.id.tv_old_price);
                    ImageView goodsImageView = view.findViewById(R.id.imageView);
                    CircleImageView headerImage = view.findViewById(R.id.iv_user_header);
                    TextView userName = view.findViewById(R.id.tv_user_name);
                    ImageView qrImageView = view.findViewById(R.id.iv_qr);

                    // Shop type 1 gets a small icon in front of the title; every other type shows
                    // the plain title.
                    if (data.getData().getShop_type() == 1) {
                        // The leading "图 " is a placeholder character that the ImageSpan below
                        // covers with the icon, followed by a space before the title.
                        SpannableString content = new SpannableString("图 " + data.getData().getTitle());
                        if (getContext() != null) {
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_share_tmall);
                            if (drawable != null) {
                                // ImageSpan draws the drawable within its bounds, so this fixes
                                // the icon at 45 by 45 pixels.
                                drawable.setBounds(0, 0, 45, 45);
                                content.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Appended rather than set, so any text the layout already gives
                                // tv_title stays, with the icon line after a line break.
                                productName.append("\n");
                                productName.append(content);
                            }
                        }
                    } else {
                        productName.setText(data.getData().getTitle());
                    }

                    if (userInfo != null) {
                        userName.setText(userInfo.getName());
                    }
                    // May set a null bitmap when there is no avatar or its download failed, which
                    // leaves the header empty.
                    headerImage.setImageBitmap(imageBitMapHeader);
                    couponPrice.setText("券后 ¥ " + data.getData().getDiscount_price());
                    price.setText("¥" + data.getData().getPrice());

                    // OR-ing keeps the paint's existing flags and adds strike-through to mark the
                    // original price.
                    price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    goodsImageView.setImageBitmap(imageBitMap);

                    // The QR code is generated at 100 by 100 pixels for the fixed link passed
                    // here.
                    Bitmap qrImageBitmap = QRCodeUtil.generateBitmap("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalvoto.morebeauty", 100, 100);
                    qrImageView.setImageBitmap(qrImageBitmap);

                    // The drawing cache is enabled before layout so that getDrawingCache below
                    // returns a bitmap of the rendered layout.
                    mainLayout.setDrawingCacheEnabled(true);
                    // The view is never attached, so it is measured with UNSPECIFIED specs to take
                    // its natural size and laid out at the origin by hand; without this it would
                    // have zero size.
                    mainLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    mainLayout.layout(0, 0, mainLayout.getMeasuredWidth(),
                            mainLayout.getMeasuredHeight());
                    // Taken after layout; this bitmap is the image later saved to disk or shared.
                    shareBitmap = mainLayout.getDrawingCache();

                    // imageViewMain is null when no view is bound; the card is then kept in
                    // shareBitmap but not shown.
                    if (imageViewMain == null) return;
                    imageViewMain.setImageBitmap(shareBitmap);
                    break;
            }
        }
    };

    /**
     * The parameter order does not follow the key order: param1 goodsId, param2 is_coupon, param3
     * commission_price, param4 coupon_price, param5 price, param6 discount_price, param7
     * commission_rate, param8 coupon_start_time, param9 coupon_end_time.
     */
    public static GoodsShareDialogFragment getIntance(String param1, int param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        GoodsShareDialogFragment fragment = new GoodsShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", param1);
        args.putString("coupon_price", param4);
        args.putString("price", param5);
        args.putString("discount_price", param6);
        args.putString("commission_rate", param7);
        args.putString("coupon_start_time", param8);
        args.putString("coupon_end_time", param9);
        args.putString("commission_price", param3);
        args.putInt("is_coupon", param2);


        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before initViews, so imageViewMain is set by the time the handler can
        // try to show the card.
        View view = inflater.inflate(R.layout.fragment_goods_share, container);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    // 获取数据
    private void initViews() {
        // Without arguments no fields are read and no request is made, so the dialog stays empty.
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
            coupon_price = getArguments().getString("coupon_price");
            price = getArguments().getString("price");
            discount_price = getArguments().getString("discount_price");
            commission_rate = getArguments().getString("commission_rate");
            coupon_end_time = getArguments().getString("coupon_end_time");
            coupon_start_time = getArguments().getString("coupon_start_time");
            commission_price = getArguments().getString("commission_price");
            is_coupon = getArguments().getInt("is_coupon");

            // The avatar URL comes from the stored account; a null user leaves userHeaderUrl
            // empty, so only the goods image is awaited.
            userInfo = Account.getUserInfo();
            if (userInfo != null) {
                userHeaderUrl = userInfo.getImg();
            }
            getData();
        }
    }

    private void getData() {
        // Without an avatar only the goods image is downloaded, so that one download completes the count.
        flag = userHeaderUrl.equals("") ? 1 : 0;
        // Both callback branches assign data before starting tasks, so Task and the handler can
        // read it.
        GoodsHelper.getGoodsDetailShare(goodsId, is_coupon, coupon_price, price, discount_price, commission_rate, coupon_start_time, coupon_end_time, new DataSource.Callback<GoodsDetailShare>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                // On failure the static goodsDetailShare, holding the static bean, becomes data,
                // and the bean's image URL is downloaded.
                goodsDetailShare.setRst(goodsDetailShareBean);
                data = goodsDetailShare;
                //加载数据
                new Task().execute(goodsDetailShareBean.getImg());
                if(!userHeaderUrl.equals("")) {
                    new Task().execute(userHeaderUrl);
                }
            }

            @Override
            public void onDataLoaded(GoodsDetailShare detailEntity) {
                data = detailEntity;
                //加载数据
                new Task().execute(detailEntity.getData().getImg());
                if(!userHeaderUrl.equals("")) {
                    new Task().execute(userHeaderUrl);
                }
            }
        });
    }

    //在子线程下载分享图所需的图片
    @SuppressLint("StaticFieldLeak")
    class Task extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // This branch runs when there is no data or the task got a null URL; it fetches both
            // images inside this one task, the goods image only when the bean's image is not empty
            // and the avatar only when its URL is not empty.
            if (data == null || params[0] == null) {
                if(!TextUtils.isEmpty(goodsDetailShareBean.getImg())) {
                    imageBitMap = GetImageInputStream(data.getData().getImg());
                }
                if(!TextUtils.isEmpty(userHeaderUrl)) {
                    imageBitMapHeader = GetImageInputStream(userHeaderUrl);
                }
            } else {
                // The single URL is matched against the goods image first and then the avatar, so
                // each task fills one field; if both URLs are equal, only imageBitMap is set.
                if (params[0].equals(data.getData().getImg())) {
                    imageBitMap = GetImageInputStream(params[0]);
                } else if(params[0].equals(userHeaderUrl)){
                    imageBitMapHeader = GetImageInputStream(params[0]);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            android.os.Message message = new android.os.Message();
            message.what = 291;
            handler.sendMessage(message);
        }
    }

    /**
     * Static, so shared by every instance of this dialog; used as the data when the share request
     * fails.
     */
    public static GoodsDetailShare goodsDetailShare = new GoodsDetailShare();
    public static GoodsDetailShareBean goodsDetailShareBean = new GoodsDetailShareBean();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the CustomDialog theme with the normal dialog style.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            Display d = dialogWindow.getWindowManager().getDefaultDisplay();
            Point p = new Point();
            d.getSize(p);
            // The MATCH_PARENT width set above is replaced by the display width; a 1080 by 1920
            // display gives a window of 1080 by 1728, since the height is 90 percent.
            lp.width = p.x;//宽高可设置具体大小
            lp.height = (int) (p.y * 0.9);

            dialogWindow.setAttributes(lp);
        }

    }

    @OnClick(R.id.ll_save)
    public void save() {
        // Saving needs the rendered card, so the button does nothing before the handler has built
        // it; images go to share_images under external storage.
        if (shareBitmap != null)
            getPeimisstiom(shareBitmap, Environment.getExternalStorageDirectory().getPath() + "/share_images");
    }

    @OnClick(R.id.ll_copy)
    public void copy() {
        // The copy text is built from data, so copying before the request has answered does
        // nothing.
        if (data == null) return;
        getUserGrade(0);
    }

    @OnClick(R.id.ll_circle)
    public void circle() {
        // Type codes for getUserGrade: 0 copies text, 1 shares to WEIXIN_CIRCLE, 2 shares to
        // WEIXIN.
        getUserGrade(1);
    }

    @OnClick(R.id.ll_friend)
    public void friend() {
        getUserGrade(2);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    private void getPeimisstiom(Bitmap savaBitmap, String fileName) {
        // Runtime permission applies from API 23 (M); below that, or without a context, the image
        // is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext() != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing it is only requested, and this call saves
                // nothing.
                if (getActivity() == null) return;
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                SavaImage(savaBitmap, fileName);
            }
        } else {
            SavaImage(savaBitmap, fileName);
        }
    }

    public void SavaImage(Bitmap bitmap, String file) {
        // mkdir creates only the last directory level, so the parent must already exist.
        File appDir = new File(file);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = null;
        FileOutputStream fos = null;
        try {
            // The name is the current time in milliseconds; for example, a time of 123456 ms gives
            // 123456.jpg.
            fileName = System.currentTimeMillis() + ".jpg";
            fos = new FileOutputStream(file + "/" + fileName);
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            // Write errors are logged, and the gallery insert and toast below are skipped.
            e.printStackTrace();
            return;
        } finally {
            // Closes again in finally in case compress threw before the close above.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            //将保存图片库
            if (getContext() != null) {
                // Copies the saved file into the system image store, using the file name as its
                // title; a missing file is only logged.
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file + "/" + fileName, fileName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Broadcasts a media scan for the directory so the gallery picks up the new file.
        Uri uri = Uri.fromFile(appDir);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }

    /**
     * A blocking network read, called only from Task.doInBackground; it returns null on any
     * exception or if the stream cannot be decoded.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Connect timeout of 6000 ms.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取用户等级
     */
    private void getUserGrade(final int type) {
        // Each action asks for the user grade first; a grade flag of 1 blocks copy and share with
        // an upgrade prompt, and any other value lets them run.
        GoodsHelper.getUserGrade(new DataSource.Callback<UserGradeModel>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Application.showToast(strRes);
            }

            @Override
            public void onDataLoaded(UserGradeModel detailEntity) {
                if (detailEntity.getData().getFlag() != 1) {
                    if (type == 0) {
                        // The lines are joined with CRLF: title, a dash rule, list price and
                        // coupon price in yuan, another rule, then the getTkl value with
                        // instructions.
                        String lc = data.getData().getTitle() + "\r\n--------\r\n【在售价】" + data.getData().getPrice() + "元\r\n【券后价】" + data.getData().getDiscount_price() + "元"
                                + "\r\n--------\r\n复制这条信息" + data.getData().getTkl() + ",\r\n打开【手机淘宝】即可查看";
                        if (getActivity() == null) return;
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb != null) {
                            cmb.setText(lc);
                            Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        UMImage image;
                        // 分享
                        if (shareBitmap != null) {
                            image = new UMImage(getActivity(), shareBitmap);

                            if (type == 1) {
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(shareListener).share();
                            } else if (type == 2) {
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
                            }
                        }
                    }
                } else {
                    Application.showToast("请升级为超级会员");
                }

            }
        });
    }

    /**
     * Short toast helper tied to the current context.
     */
    protected void makeText(String strInfo) {
        Toast.makeText(getContext(), strInfo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound by ButterKnife to the dialog's preview image; the handler shows the rendered card
     * here.
     */
    @BindView(R.id.imageView)
    ImageView imageViewMain;

    @BindView(R.id.ll_circle)
    LinearLayout llCircle;

    @BindView(R.id.ll_friend)
    LinearLayout llFriend;

    @BindView(R.id.ll_copy)
    LinearLayout llCopy;

    @BindView(R.id.ll_save)
    LinearLayout llSave;

    @BindView(R.id.fl_second_container)
    LinearLayout flSecondContainer;
}
