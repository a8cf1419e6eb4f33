/*
 * Shows one news-style detail page with a title, an optional date-and-source line and an HTML
 * body. Callers open it either with a numeric id or with ready-made text. onCreate reads the
 * extras, and loadContent then either renders that text directly or fetches the detail by id. Both
 * paths end in showDetail, which fills the views bound by ButterKnife.
 */
package me.torravel.yny.countrydevelop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.MyHtmlTextView;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.CommonDetailBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class CommonDetailActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.title_tv)
    TextView titleTv;
    @BindView(com.nongwei.nongwapplication.R.id.sorce_and_date_tv)
    TextView sorceAndDateTv;
    @BindView(com.nongwei.nongwapplication.R.id.content_tv)
    MyHtmlTextView contentTv;
    @BindView(com.nongwei.nongwapplication.R.id.sv)
    ScrollView sv;
    private String title;
    private String content;
    private String enterpriseName;
    private String createDate;
    private long newsId;

    /**
     * Launches the page in fetch mode. A newsId of 0 is read as "no id", so the page would render
     * the absent text extras instead.
     */
    public static void startWithId(Context context,long newsId){
        Intent intent = new Intent(context, CommonDetailActivity.class);
        intent.putExtra("id",newsId);
        context.startActivity(intent);
    }

    /**
     * Launches the page in display mode. No id extra is put, so loadIntentExtras reads 0 and
     * loadContent renders these strings without a network call.
     */
    public static void startWithDetail(Context context, String title, String createDate, String enterpriseName,String content){
        Intent intent = new Intent(context, CommonDetailActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("createDate",createDate);
        intent.putExtra("enterpriseName",enterpriseName);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_common_detail);
        // Binding must run before loadContent, because showDetail writes to the bound views on
        // both the direct path and the network callback path.
        ButterKnife.bind(this);
        loadIntentExtras();
        initActionBar();
        loadContent();
    }

    private void loadIntentExtras(){
        Intent intent = getIntent();
        // 0 is the default when the extra is absent, and it doubles as the marker for display
        // mode.
        newsId = intent.getLongExtra("id",0);
        title = intent.getStringExtra("title");
        createDate = intent.getStringExtra("createDate");
        enterpriseName = intent.getStringExtra("enterpriseName");
        content = intent.getStringExtra("content");
    }

    private void initActionBar(){
        actionBar.setListener(this);
    }

    private void loadContent(){
        if (newsId == 0){
            //用intent里面内容展示
            showDetail(title,createDate,enterpriseName,content);
        }else {
            //请求详情
            requestDetail();
        }
    }

    private void requestDetail(){
        showProgressDialog();
        // The JSON result is parsed into CommonDetailBean, and its content.detail fields go to
        // showDetail, the same renderer the display path uses.
        YinongAPI.app.getCmsNewsById(newsId, new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String result) {
                CommonDetailBean newsDetailBean = JsonUtil.fromJson(result,CommonDetailBean.class);
                CommonDetailBean.ContentBean.DetailBean detailBean = newsDetailBean.getContent().getDetail();
                showDetail(detailBean.getTitle(),detailBean.getCreateDate(),detailBean.getEnterpriseName(),detailBean.getContent());
            }
        });
    }

    /**
     * The action bar keeps its existing title when title is empty, while titleTv is set either
     * way. With a date D and source S the meta line reads "日期: D 来源: S". With only S it starts
     * with a space, and with neither it is empty and the view is hidden. The body and the no-data
     * state change only when content is non-empty.
     */
    private void showDetail(String title,String createDate,String enterpriseName,String content){
        if (!TextUtils.isEmpty(title)){
            actionBar.setTitleText(title);
        }
        titleTv.setText(title);
        StringBuffer sorceAndDateSb = new StringBuffer();
        if (!TextUtils.isEmpty(createDate)){
            sorceAndDateSb.append("日期: ");
            sorceAndDateSb.append(createDate);
        }
        if (!TextUtils.isEmpty(enterpriseName)){
            sorceAndDateSb.append(" 来源: ");
            sorceAndDateSb.append(enterpriseName);
        }
        sorceAndDateTv.setVisibility(TextUtils.isEmpty(sorceAndDateSb)?View.GONE:View.VISIBLE);
        sorceAndDateTv.setText(sorceAndDateSb);
        if (!TextUtils.isEmpty(content)){
            contentTv.setHtml(content,new HtmlHttpImageGetter(contentTv,null,true));
            setNoData(false);
        }
    }






}
