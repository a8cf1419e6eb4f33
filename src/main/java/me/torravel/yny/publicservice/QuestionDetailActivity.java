/*
 * Shows one consult question. start() passes its id in the "qid" extra, and onCreate reads it,
 * groups the bound views into slot lists, attaches tap handlers and then asks the server for the
 * question. When a checked response arrives, the ask and reply sections are filled, user info is
 * fetched to draw the same round avatar into every icon view, and the url field is split into at
 * most three ask images. Each image's URL is kept as its view's tag, and tapping that view opens
 * ImageActivity with it; untagged views ignore taps.
 */
package me.torravel.yny.publicservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.image.GlideCircleTransForm;
import com.torravel.base.views.CustomAcitonBar;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.image.ImageActivity;
import me.torravel.yny.javabeans.QuestionInfoBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class QuestionDetailActivity extends BaseActivity {

    /**
     * The id travels under the key "qid", which readQuestionId reads back, so both must use the
     * same key.
     */
    public static void start(Context context, String qid) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("qid", qid);
        context.startActivity(intent);
    }

    /**
     * These fields are set by ButterKnife.bind in onCreate and are null before it. action_bar
     * comes from the base library's R, the rest from the app's R.
     */
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_consult_time_tv)
    TextView itemQuestionDetailConsultTimeTv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_content_tv)
    TextView itemQuestionDetailAskContentTv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_iv)
    ImageView itemQuestionDetailAskIv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_ll)
    LinearLayout itemQuestionDetailAskLl;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_reply_time_tv)
    TextView itemQuestionDetailReplyTimeTv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_reply_iv)
    ImageView itemQuestionDetailReplyIv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_reply_content_tv)
    TextView itemQuestionDetailReplyContentTv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_reply_ll)
    RelativeLayout itemQuestionDetailReplyLl;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img1_iv)
    ImageView itemQuestionDetailAskImg1Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask1_iv)
    ImageView itemQuestionDetailAsk1Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img1_ll)
    LinearLayout itemQuestionDetailAskImg1Ll;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img2_iv)
    ImageView itemQuestionDetailAskImg2Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask2_iv)
    ImageView itemQuestionDetailAsk2Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img2_ll)
    LinearLayout itemQuestionDetailAskImg2Ll;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img3_iv)
    ImageView itemQuestionDetailAskImg3Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask3_iv)
    ImageView itemQuestionDetailAsk3Iv;
    @BindView(com.nongwei.nongwapplication.R.id.item_question_detail_ask_img3_ll)
    LinearLayout itemQuestionDetailAskImg3Ll;


    /**
     * The slot lists are index-aligned: askImgLayouts.get(i) wraps askImgViews.get(i) for image
     * slot i. askIconViews holds four views that all receive the same avatar.
     */
    private List<LinearLayout> askImgLayouts;
    private List<ImageView> askImgViews;
    private List<ImageView> askIconViews;

    /**
     * This is null when the extra is missing, and it is passed as is to getQuestionInfo.
     */
    private String questionId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_question_detail);
        // Must come before any use of the view fields below.
        ButterKnife.bind(this);


        // Sets questionId before loadQuestionInfo sends it.
        readQuestionId();

        // The lists must exist before bindListeners, which loops over askImgViews; with no lists
        // it would throw a NullPointerException.
        initViewLists();

        bindListeners();

        //开始加载数据
        loadQuestionInfo();
    }

    private void readQuestionId() {
        questionId = getIntent().getStringExtra("qid");
    }


    private void initViewLists() {
        askImgLayouts = new ArrayList<>();
        askImgViews = new ArrayList<>();
        askIconViews = new ArrayList<>();

        askImgLayouts.add(itemQuestionDetailAskImg1Ll);
        askImgLayouts.add(itemQuestionDetailAskImg2Ll);
        askImgLayouts.add(itemQuestionDetailAskImg3Ll);
        askImgViews.add(itemQuestionDetailAskImg1Iv);
        askImgViews.add(itemQuestionDetailAskImg2Iv);
        askImgViews.add(itemQuestionDetailAskImg3Iv);

        askIconViews.add(itemQuestionDetailAskIv);
        askIconViews.add(itemQuestionDetailAsk1Iv);
        askIconViews.add(itemQuestionDetailAsk2Iv);
        askIconViews.add(itemQuestionDetailAsk3Iv);
    }


    private void bindListeners() {
        //返回键监听
        actionBar.setListener(this);

        //点击查看图片
        for (ImageView imgView : askImgViews) {
            // Each lambda captures its own imgView, which is the same view as v.
            imgView.setOnClickListener(v -> openImage(imgView, v));
        }
    }

    private void openImage(ImageView imgView, View v) {
        // A null tag means showAskImages loaded nothing into this slot, so the tap does nothing.
        // Appending "" turns the tag into a String.
        if (imgView.getTag() != null) {
            ImageActivity.start(QuestionDetailActivity.this, imgView.getTag() + "");
        }
    }

    /**
     * 加载问题详情数据
     */
    private void loadQuestionInfo() {
        showProgressDialog();

        // The callback runs only for responses that pass the server check in
        // RequestCallbackWithYnyCheck.
        YinongAPI.reply.getQuestionInfo(questionId, new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String json) {
                QuestionInfoBean bean = JsonUtil.fromJson(json, QuestionInfoBean.class);
                // content is used without a null check, so the response must carry it.
                QuestionInfoBean.ContentBean content = bean.getContent();

                //设置数据显示
                itemQuestionDetailConsultTimeTv.setText(content.getConsult_time());
                // The ask section is shown only when fs_user_id is non-empty; otherwise it keeps
                // the visibility set by the layout.
                if (!TextUtils.isEmpty(content.getFs_user_id())) {
                    itemQuestionDetailAskLl.setVisibility(View.VISIBLE);
                    itemQuestionDetailAskContentTv.setText(content.getContent());
                }
                // The reply time and reply block appear only when a replying expert is present.
                if (!TextUtils.isEmpty(content.getReply_expert())) {
                    itemQuestionDetailReplyTimeTv.setVisibility(View.VISIBLE);
                    itemQuestionDetailReplyLl.setVisibility(View.VISIBLE);
                    itemQuestionDetailReplyTimeTv.setText(content.getReply_time());
                    itemQuestionDetailReplyContentTv.setText(content.getReply());
                }
                //加载用户头像
                UserSession.fetchUserInfo(userInfoBean -> showAvatar(userInfoBean));

                //显示提问图片
                showAskImages(content.getUrl());

                setNoData(false);
            }

            /**
             * 显示用户头像
             */
            private void showAvatar(UserInfoBean.ContentBean.BaseInfoBean beanInfo) {
                // An empty image URL leaves the icons as the layout set them.
                // DiskCacheStrategy.NONE skips the disk cache, so each load fetches the avatar
                // again, and the placeholder shows until it arrives.
                if (!TextUtils.isEmpty(beanInfo.getImage())) {
                    for (ImageView iconView : askIconViews) {
                        Glide.with(QuestionDetailActivity.this.mContext)
                                .load(beanInfo.getImage())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .transform(new GlideCircleTransForm())
                                .placeholder(com.nongwei.nongwapplication.R.drawable.im_dialogue_1)  //无图片时
                                .into(iconView);
                    }
                }
            }
        });
    }

    /**
     * Example: ["a.jpg","b.jpg"] loses its brackets, has no '|', splits on ',' into "a.jpg" and
     * "b.jpg" (still quoted), and once the quotes are stripped these fill slots 0 and 1.
     */
    private void showAskImages(String content) {
        if (TextUtils.isEmpty(content)) return;

        // replaceAll takes a regex, so '[' must be escaped, while a lone ']' is already literal.
        content = content.replaceAll("\\[", "").replaceAll("]", "");
        String[] images;
        //包含|时用|切开，否则用逗号切开
        if (content.contains("|")) {
            // '|' is escaped because split takes a regex; unescaped it would match the empty
            // string and split between every character.
            images = content.split("\\|");
        } else {
            images = content.split(",");
        }

        // split drops trailing empty strings, so a value made only of separators, such as ",",
        // yields zero entries.
        if (images.length > 0) {
            for (int i = 0; i < images.length && i < askImgLayouts.size(); i++) {
                String imgUrl = images[i];
                // Image i goes into slot i. The slot lists are indexed straight by image position;
                // images past the three slots are not shown.
                LinearLayout layout = askImgLayouts.get(i);
                ImageView imgView = askImgViews.get(i);

                // Empty entries are skipped and their slot stays untagged. For example, "[]"
                // passes the empty check, becomes "" and splits to one empty string.
                if (!TextUtils.isEmpty(imgUrl)) {
                    //去掉反斜杠和引号
                    imgUrl = imgUrl.replaceAll("\\\\", "").replaceAll("\"", "");
                    //设置图片URL标签
                    imgView.setTag(imgUrl);
                    // Only slots that got a URL are made visible; the others keep the layout's
                    // visibility.
                    layout.setVisibility(View.VISIBLE);
                    //显示图片
                    Glide.with(mContext).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(com.nongwei.nongwapplication.R.drawable.default_21).into(imgView);
                }
            }
        }
    }

}
