/*
 * Lists the signed-in user's questions one page at a time. onCreate sets up the adapter and a
 * scroll listener, then loads the first page with resetPage(true); reaching the bottom calls
 * resetPage(false). Each page load first fetches user info, then requests page pageIndex of
 * DEFAULT_PAGE_SIZE items for that user id and hands the list to bindPagedData. Tapping a row
 * opens QuestionDetailActivity with the row's qid.
 */
package me.torravel.yny.publicservice;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.QuestionListAdapter;
import me.torravel.yny.javabeans.GetQuestionByUserBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class QuestionListActivity extends PageLoadActivity {
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.question_list_rv)
    RecyclerView questionListRv;
    /**
     * The same adapter is given to the RecyclerView, the scroll listener and bindPagedData, so all
     * three see one data set.
     */
    private QuestionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_question_list);
        ButterKnife.bind(this);

        initRecyclerView();

        bindListeners();

        // true asks the base class to start over from the first page.
        resetPage(true);
    }

    private void initRecyclerView() {
        adapter = new QuestionListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(questionListRv, adapter);
    }

    private void bindListeners() {
        actionBar.setListener(this);
        //滚动监听，滚动到底部自动加载下一页
        questionListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter, () -> {
            loadNextPage();
        }));

        // The cast fixes the lambda's item type, so data arrives as a question row.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<GetQuestionByUserBean.ContentBean.ListBean>) (position, data) -> onItemClick(position, data));
    }

    private void loadNextPage() {
        resetPage(false);
    }

    private void onItemClick(int position, GetQuestionByUserBean.ContentBean.ListBean data) {
        //点击跳转到问题详情页
        QuestionDetailActivity.start(mContext, data.getQid());
    }


    @Override
    protected void resetPage(boolean reset) {
        // super.resetPage runs first, so any page state it sets is in place before loadQuestions
        // reads pageIndex.
        super.resetPage(reset);
        //获取用户信息后加载问题列表
        showProgressDialog();
        // The question request waits for the user info, since it needs the user id.
        UserSession.fetchUserInfo(beanInfo -> loadQuestions(beanInfo));
    }

    /**
     * 加载数据
     */
    private void loadQuestions(UserInfoBean.ContentBean.BaseInfoBean beanInfo) {
        // The numeric user id is sent as a string.
        YinongAPI.reply.getQuestionByUser(String.valueOf(beanInfo.getUserId()), pageIndex, DEFAULT_PAGE_SIZE, new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String json) {
                GetQuestionByUserBean bean = JsonUtil.fromJson(json, GetQuestionByUserBean.class);

                //数据处理
                List<GetQuestionByUserBean.ContentBean.ListBean> list = bean.getContent().getList();
                // bindPagedData receives the list unchecked; a response without content would
                // throw one line earlier.
                bindPagedData(list, adapter);
            }
        });
    }

}
