/*
 * Shows the details of one record fetched by the id passed in the launching intent: onCreate binds
 * the views, builds four list adapters, wires the listeners and then requests the record. The
 * response is parsed twice, once into YinongInfoBean for the header and text fields and once as
 * raw JSON for four arrays that feed the adapters. The radio group chooses which adapter the
 * single RecyclerView shows, and a tap on an item of any list opens a web page built from that
 * item's id and title. infoBean, filled in by the response, is what the see-more link passes on.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.ActivityListAdapter;
import me.torravel.yny.adapters.YinongProductAdapter;
import me.torravel.yny.javabeans.YinongInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Handles its own radio changes, list item taps and view clicks, so every listener set in
 * bindListeners points back at this activity.
 */
public class YinongInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The action bar id comes from the base module's R class, while every other view id comes from
     * the application's R class.
     */
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_iv)
    ImageView yinongInfoIv;
    @BindView(com.nongwei.nongwapplication.R.id.yn_name_tv)
    TextView ynNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.local_iv)
    ImageView localIv;
    @BindView(com.nongwei.nongwapplication.R.id.address_tv)
    TextView addressTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_type_iv)
    ImageView yinongTypeIv;
    @BindView(com.nongwei.nongwapplication.R.id.id_tv)
    TextView idTv;
    @BindView(com.nongwei.nongwapplication.R.id.manager_name_tv)
    TextView managerNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.messenger_name_tv)
    TextView messengerNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.messenger_phone_tv)
    TextView messengerPhoneTv;
    @BindView(com.nongwei.nongwapplication.R.id.summary_ll)
    LinearLayout summaryLl;
    @BindView(com.nongwei.nongwapplication.R.id.see_more_tv)
    TextView seeMoreTv;
    @BindView(com.nongwei.nongwapplication.R.id.summary_tv)
    TextView summaryTv;
    @BindView(com.nongwei.nongwapplication.R.id.single_title_tv)
    TextView singleTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_activity_rb)
    RadioButton yinongInfoActivityRb;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_farm_product_rb)
    RadioButton yinongInfoFarmProductRb;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_culture_product_rb)
    RadioButton yinongInfoCultureProductRb;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_travel_rb)
    RadioButton yinongInfoTravelRb;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_rg)
    RadioGroup yinongInfoRg;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_rv)
    RecyclerView yinongInfoRv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_service_title_tv)
    TextView yinongInfoServiceTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_service_tv)
    TextView yinongInfoServiceTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_business_title_tv)
    TextView yinongInfoBusinessTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_business_tv)
    TextView yinongInfoBusinessTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_title_tv)
    TextView yinongInfoWechatTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_iv)
    ImageView yinongInfoWechatIv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_name_tv)
    TextView yinongInfoWechatNameTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_wechat_ll)
    LinearLayout yinongInfoWechatLl;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_online_store_title_tv)
    TextView yinongInfoOnlineStoreTitleTv;
    @BindView(com.nongwei.nongwapplication.R.id.yinong_info_online_store_tv)
    TextView yinongInfoOnlineStoreTv;
    /**
     * Read once from the intent extra "id"; it is sent in the request and also shown as the code
     * text, so the shown code always matches what was asked for.
     */
    private String yinongId;
    /**
     * The four adapters share the one RecyclerView; each keeps its own data, so switching tabs
     * only swaps the adapter and needs no reload.
     */
    private ActivityListAdapter activityAdapter;
    private YinongProductAdapter cultureAdapter;
    private YinongProductAdapter travelAdapter;
    private YinongProductAdapter farmAdapter;

    /**
     * Puts the id under the key "id", the same key readIntentId reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, YinongInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Null until the response has been parsed in bindInfo.
     */
    private YinongInfoBean infoBean;

    /**
     * The order matters: views must be bound before the adapters are attached to the RecyclerView,
     * and the adapters must exist before bindListeners sets their item listeners, or those calls
     * would hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_yinong_info);
        ButterKnife.bind(this);
        readIntentId();
        initAdapters();
        bindListeners();
        loadInfo();
    }

    private void readIntentId() {
        yinongId = getIntent().getStringExtra("id");
    }

    private void initAdapters() {
        activityAdapter = new ActivityListAdapter();
        farmAdapter = new YinongProductAdapter();
        travelAdapter = new YinongProductAdapter();
        cultureAdapter = new YinongProductAdapter();
        // The activity list is shown first, which matches bindInfo resetting to it after loading.
        RecyclerViewUtil.initLinearRecyclerView(yinongInfoRv, activityAdapter);
    }

    private void bindListeners() {
        actionBar.setListener(this);
        yinongInfoRg.setOnCheckedChangeListener(this);
        activityAdapter.setOnItemClickListener(this);
        farmAdapter.setOnItemClickListener(this);
        travelAdapter.setOnItemClickListener(this);
        cultureAdapter.setOnItemClickListener(this);
        seeMoreTv.setOnClickListener(this);
    }

    /**
     * The superclass handles its own clicks first; only the see-more text is handled here, passing
     * the parsed bean on to the detail screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case com.nongwei.nongwapplication.R.id.see_more_tv:
                YinongInfoDetailActivity.start(mContext,infoBean);
                break;
        }
    }

    /**
     * Radio ids not in this switch leave the current adapter in place, since the adapter is only
     * replaced when one was picked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseRecyclerAdapter baseRecyclerAdapter = null;
        switch (checkedId) {
            case com.nongwei.nongwapplication.R.id.yinong_info_activity_rb:
                baseRecyclerAdapter = activityAdapter;
                break;
            case com.nongwei.nongwapplication.R.id.yinong_info_farm_product_rb:
                baseRecyclerAdapter = farmAdapter;
                break;
            case com.nongwei.nongwapplication.R.id.yinong_info_travel_rb:
                baseRecyclerAdapter = travelAdapter;
                break;
            case com.nongwei.nongwapplication.R.id.yinong_info_culture_product_rb:
                baseRecyclerAdapter = cultureAdapter;
                break;
        }
        if (baseRecyclerAdapter != null) {
            yinongInfoRv.setAdapter(baseRecyclerAdapter);
        }
    }

    /**
     * The cast holds because bindInfo gives every adapter a list of JSONObject.
     */
    @Override
    public void onItemClick(int position, Object object) {
        openItem(position, (JSONObject) object);
    }

    /**
     * optLong yields 0 and optString yields an empty string when a key is missing, so an item
     * without id or title still opens a page instead of throwing.
     */
    public void openItem(int position, JSONObject object) {
        WebViewActivity.startNewsWithShare(mContext,
                "益农社-动态",
                object.optLong("id"),
                object.optString("title")

        );
    }

    /**
     * A progress dialog is shown before the request; its dismissal is not done in this class.
     */
    private void loadInfo() {
        showProgressDialog();
        YinongAPI.app.getYinongInfoById(yinongId, new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String resultJson) {
                // Any exception while binding, such as malformed JSON or a missing "content"
                // object, ends in the default error toast; views set before the failure keep their
                // new values.
                try {
                    bindInfo(resultJson);
                } catch (Exception e) {
                    ToastUtils.showDefaultErrToast();
                }
            }
        });
    }

    private void bindInfo(String resultJson) throws Exception{
        // optJSONObject returns null when "content" is absent or not an object, and the later
        // optJSONArray calls then throw into loadInfo's catch.
        JSONObject contentJson = new JSONObject(resultJson).optJSONObject("content");
        infoBean = JsonUtil.fromJson(resultJson, YinongInfoBean.class);
        YinongInfoBean.ContentBean.DetailBean detail = infoBean.getContent().getDetail();
        // A fixed default address is used when the record has no image, so Glide always gets a
        // non-empty URL; the placeholder shows while it loads.
        String imgUrl = "http://images.example/image/cms_default_image.jpg";
        if (!TextUtils.isEmpty(detail.getImages())) {
            imgUrl = detail.getImages();
        }
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(com.nongwei.nongwapplication.R.drawable.default_21)
                .into(yinongInfoIv);
        ynNameTv.setText(detail.getYnName());
        // INVISIBLE rather than GONE keeps the address row's space in the layout when there is no
        // address.
        if (TextUtils.isEmpty(detail.getAddress())) {
            addressTv.setVisibility(View.INVISIBLE);
            localIv.setVisibility(View.INVISIBLE);
        } else {
            addressTv.setVisibility(View.VISIBLE);
            localIv.setVisibility(View.VISIBLE);
        }
        addressTv.setText(detail.getAddress());
        // Type "1" selects ic_seal_2; any other value, including null, selects ic_seal_1.
        int yinongTypeResId = "1".equals(detail.getType()) ? com.nongwei.nongwapplication.R.drawable.ic_seal_2 : com.nongwei.nongwapplication.R.drawable.ic_seal_1;
        yinongTypeIv.setImageResource(yinongTypeResId);
        idTv.setText(TextUtils.concat("编码: ", yinongId));
        // The three contact lines are only set when non-empty, so an empty value leaves whatever
        // text the layout already had.
        if (!TextUtils.isEmpty(detail.getManagerName())) {
            managerNameTv.setText(TextUtils.concat("负责人: ", detail.getManagerName()));
        }
        if (!TextUtils.isEmpty(detail.getMessengerName())) {
            messengerNameTv.setText(TextUtils.concat("信息员: ", detail.getMessengerName()));
        }
        if (!TextUtils.isEmpty(detail.getMessengerPhone())) {
            messengerPhoneTv.setText(TextUtils.concat("信息员联系方式: ", detail.getMessengerPhone()));
        }
        if (!TextUtils.isEmpty(detail.getSummary())) {
            summaryLl.setVisibility(View.VISIBLE);
            // For example, a 250-character summary is clipped to two lines with the see-more link
            // shown and the extra sections left unbound; a 150-character summary shows in full and
            // binds them.
            if (detail.getSummary().length() > 200) {
                summaryTv.setMaxLines(2);
                seeMoreTv.setVisibility(View.VISIBLE);
            } else {
                summaryTv.setMaxLines(Integer.MAX_VALUE);
                seeMoreTv.setVisibility(View.GONE);
                // The extra sections are bound for a summary of 200 characters or fewer, and for
                // an empty one.
                bindDetailSections(detail);
            }
            summaryTv.setText(detail.getSummary());
            summaryTv.setVisibility(View.VISIBLE);
        } else {
            summaryLl.setVisibility(View.GONE);
            summaryTv.setVisibility(View.GONE);
            bindDetailSections(detail);
        }
        // Each list is taken from the raw "content" object; the size checks below rely on
        // toJSONObjectList returning a list, not null, for these arrays.
        List<JSONObject> activityList = JsonUtil.toJSONObjectList(contentJson.optJSONArray("activity"));
        List<JSONObject> ncpList = JsonUtil.toJSONObjectList(contentJson.optJSONArray("ncp"));
        List<JSONObject> lycpList = JsonUtil.toJSONObjectList(contentJson.optJSONArray("lycp"));
        List<JSONObject> whcpList = JsonUtil.toJSONObjectList(contentJson.optJSONArray("whcp"));
        activityAdapter.setDatas(activityList);
        farmAdapter.setDatas(ncpList);
        travelAdapter.setDatas(lycpList);
        cultureAdapter.setDatas(whcpList);
        // The tab row appears only when at least one product list has items; for example ncp with
        // 3 items and the other two empty shows the row with just the farm button, plus the
        // activity button, whose visibility is not changed here.
        if (ncpList.size() > 0 || lycpList.size() > 0 || whcpList.size() > 0) {
            yinongInfoRg.setVisibility(View.VISIBLE);
            singleTitleTv.setVisibility(View.GONE);
            yinongInfoFarmProductRb.setVisibility(ncpList.size() > 0 ? View.VISIBLE : View.GONE);
            yinongInfoTravelRb.setVisibility(lycpList.size() > 0 ? View.VISIBLE : View.GONE);
            yinongInfoCultureProductRb.setVisibility(whcpList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            yinongInfoRg.setVisibility(View.GONE);
            if (activityList.size() > 0) {
                singleTitleTv.setVisibility(View.VISIBLE);
            } else {
                singleTitleTv.setVisibility(View.GONE);
            }
        }
        // After every load the list shows activities, whichever radio button was checked before.
        yinongInfoRv.setAdapter(activityAdapter);
    }

    /**
     * Each section's title and body start hidden in the layout and are made visible only when
     * their field is non-empty; nothing here hides them again.
     */
    private void bindDetailSections(YinongInfoBean.ContentBean.DetailBean detail) {
        if (!TextUtils.isEmpty(detail.getServiceContent())) {
            yinongInfoServiceTitleTv.setVisibility(View.VISIBLE);
            yinongInfoServiceTv.setVisibility(View.VISIBLE);
            yinongInfoServiceTv.setText(detail.getServiceContent());
        }
        if (!TextUtils.isEmpty(detail.getBusiness())) {
            yinongInfoBusinessTitleTv.setVisibility(View.VISIBLE);
            yinongInfoBusinessTv.setVisibility(View.VISIBLE);
            yinongInfoBusinessTv.setText(detail.getBusiness());
        }
        if (!TextUtils.isEmpty(detail.getWechatName())) {
            yinongInfoWechatTitleTv.setVisibility(View.VISIBLE);
            yinongInfoWechatLl.setVisibility(View.VISIBLE);
            yinongInfoWechatNameTv.setText(TextUtils.concat("微信公众号名称: ", detail.getWechatName()));
            // With an image the name is centred under it; without one the name is left-aligned and
            // the image view keeps its layout visibility.
            if (!TextUtils.isEmpty(detail.getWechatImg())) {
                yinongInfoWechatIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(detail.getWechatImg()).into(yinongInfoWechatIv);
                yinongInfoWechatNameTv.setGravity(Gravity.CENTER);
            } else {
                yinongInfoWechatNameTv.setGravity(Gravity.LEFT);
            }
        }
        if (!TextUtils.isEmpty(detail.getShopUrl())) {
            yinongInfoOnlineStoreTitleTv.setVisibility(View.VISIBLE);
            yinongInfoOnlineStoreTv.setVisibility(View.VISIBLE);
            yinongInfoOnlineStoreTv.setText(detail.getShopUrl());
        }
    }
}
