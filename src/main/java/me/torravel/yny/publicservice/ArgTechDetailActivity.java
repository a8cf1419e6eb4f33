/*
 * Shows one ContentBean passed in by start under the "contentBean" extra: its title, a date line
 * and an HTML body. onCreate sets the layout and binds the views first, then reads the extra,
 * wires the action bar and fills the views in that order, because showContent needs both the bound
 * views and contentBean. The date line is taken out of the layout when there is no date. The body
 * is rendered as HTML with its images fetched over HTTP.
 */
package me.torravel.yny.publicservice;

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
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.MyHtmlTextView;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.javabeans.ArgTechBean;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class ArgTechDetailActivity extends BaseActivity {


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

    private ArgTechBean.ContentBean contentBean;

    /**
     * The bean travels as a Serializable extra, which readIntentExtras reads back with
     * getSerializableExtra and a cast to ContentBean.
     */
    public static void start(Context context, ArgTechBean.ContentBean contentBean) {
        Intent starter = new Intent(context, ArgTechDetailActivity.class);
        starter.putExtra("contentBean", contentBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_common_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        setupActionBar();
        showContent();
    }

    private void readIntentExtras() {
        contentBean = (ArgTechBean.ContentBean) getIntent().getSerializableExtra("contentBean");
    }

    private void setupActionBar() {
        actionBar.setListener(this);
    }

    private void showContent() {
        titleTv.setText(contentBean.getTitle());
        // Only the part before the first space of createDate is shown, so a value of the form
        // "<day> <time>" becomes "日期: <day>"; a value with no space is shown whole.
        StringBuffer stringBuffer=new StringBuffer();
        if (!TextUtils.isEmpty(contentBean.getCreateDate())){
            stringBuffer.append("日期: ");
            stringBuffer.append(contentBean.getCreateDate().split(" ")[0]);
        }
        // An empty buffer means there was no date, so the line is removed from the layout rather
        // than left blank.
        sorceAndDateTv.setVisibility(TextUtils.isEmpty(stringBuffer)?View.GONE:View.VISIBLE);
        sorceAndDateTv.setText(stringBuffer);
        // The body is replaced only when texts1 is non-empty, and only then is setNoData(false)
        // called; HtmlHttpImageGetter loads the images in the HTML, with no base URL given.
        if (!TextUtils.isEmpty(contentBean.getTexts1())) {
            contentTv.setHtml(contentBean.getTexts1(), new HtmlHttpImageGetter(contentTv, null, true));
            setNoData(false);
        }
    }

}
