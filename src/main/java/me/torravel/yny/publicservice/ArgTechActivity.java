/*
 * Lists the expert consultation channels from ConsultChannelConfig.channelItems. Tapping the
 * search frame opens ArgTechSearchActivity. Tapping a channel opens ArgTechListActivity with that
 * item's channel id and name resource id. onCreate must set up the adapter before the listeners,
 * because setupListeners registers on knowledgeAdapter.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import java.util.Map;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.ImageResAdapter;

/**
 * 专家请教界面
 */

public class ArgTechActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;//默认的ActionBar
    @BindView(com.nongwei.nongwapplication.R.id.search_fl)
    FrameLayout searchFl;
    @BindView(com.nongwei.nongwapplication.R.id.agriculture_knowledge_rv)
    RecyclerView agricultureKnowledgeRv;

    private ImageResAdapter knowledgeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_arg_tech);
        ButterKnife.bind(this);

        setupAdapter();
        setupListeners();
    }

    private void setupAdapter() {
        knowledgeAdapter = new ImageResAdapter();
        RecyclerViewUtil.initLinearRecyclerView(agricultureKnowledgeRv, knowledgeAdapter);
        knowledgeAdapter.setDatas(ConsultChannelConfig.channelItems);
    }

    private void setupListeners() {
        actionBar.setListener(this);
        searchFl.setOnClickListener(this::openSearch);
        // The cast types the listener so the lambda receives each item as a Map.
        knowledgeAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<Map>) (position, map) -> {
            openList(position, map);
        });
    }

    /**
     * 打开搜索界面
     */
    private void openSearch(View v) {
        Intent intent = new Intent(mContext, ArgTechSearchActivity.class);
        startActivity(intent);
    }

    private void openList(int position, Map<String, Integer> map) {
        // A missing key yields 0. The stored Integer values are unboxed into ints, and the name
        // entry is passed on as strId.
        int channelId = map.containsKey("channelId") ? map.get("channelId") : 0;
        int strId = map.containsKey("name") ? map.get("name") : 0;
        ArgTechListActivity.start(mContext, channelId, strId);
    }

}
