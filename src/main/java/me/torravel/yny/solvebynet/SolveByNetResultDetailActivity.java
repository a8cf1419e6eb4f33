/*
 * Shows the result list handed over by SolveByNetResultActivity. onCreate binds the RecyclerView
 * and attaches an adapter to it with a linear layout. It then reads the bean from the "dataBean"
 * extra and gives the bean's data list to the adapter.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.SolveByNetResultAdapter;
import me.torravel.yny.javabeans.SolveByNetResultBean;

/**
 * 网办查询办理结果详情
 */

public class SolveByNetResultDetailActivity extends BaseActivity {

    private static final String TAG = "SolveByNetResultDetailActivity";
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    private SolveByNetResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_bynet_result_detail);
        ButterKnife.bind(this);
        // initList must run before loadData, which writes into the adapter that initList creates;
        // in the reverse order adapter would still be null.
        initList();
        loadData();
        initUi();
    }

    private void initList() {
        adapter = new SolveByNetResultAdapter(mContext);
        RecyclerViewUtil.initLinearRecyclerView(listRv,adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No views of this screen are handled here, so every click is left to the base class.
        switch (v.getId()) {
        }
    }


    private void loadData() {
        Intent intent = getIntent();
        // Yields null when the extra is absent; the check below then leaves the list empty.
        SolveByNetResultBean dataBean = (SolveByNetResultBean) intent.getSerializableExtra("dataBean");
        if(dataBean != null && !CollectorUtils.isEmpty(dataBean.getData())){
            adapter.setDatas(dataBean.getData());
        }
    }
    private void initUi() {
    }

    private void release() {
    }

}
