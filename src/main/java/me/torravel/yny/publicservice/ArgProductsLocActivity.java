/*
 * Shows a two-column grid of entries that a request returns for the type "农产品地理标志产品", with the
 * three other filter arguments left empty, and opens a detail screen for the tapped entry.
 * onCreate creates the adapter before it sends the request, so the response always has a list to
 * fill. A success with code 200 fills the grid; other successes return quietly and errors are only
 * logged.
 */
package me.torravel.yny.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.ArgProductsLocAdapter;
import me.torravel.yny.javabeans.FindListByTypeBean;
import me.torravel.yny.network.TorravelAPI;

public class ArgProductsLocActivity extends BaseActivity {
  private static final String TAG = "ArgLocProductsActivity";

  @BindView(R.id.action_bar)
  CustomAcitonBar actionBar;

  @BindView(com.nongwei.nongwapplication.R.id.list_rv)
  RecyclerView listRv;

  private ArgProductsLocAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.nongwei.nongwapplication.R.layout.avtivity_arg_loc_products);
    ButterKnife.bind(this);
    initAdapter();
    initActionBar();
    loadProducts();
  }

  private void initAdapter() {
    adapter = new ArgProductsLocAdapter(mContext);
    // Lays out the list as a grid with 2 columns.
    RecyclerViewUtil.initGridRecyclerView(listRv, 2, adapter);
    adapter.setOnItemClickListener(itemClickListener);
  }

  private void initActionBar() {
    actionBar.setListener(this);
  }

  private BaseRecyclerAdapter.OnItemClickListener itemClickListener = this::onItemSelected;
  private void onItemSelected(int position, Object item) {
    FindListByTypeBean.DataBean selectBean = (FindListByTypeBean.DataBean) item;
    // A null item opens nothing.
    if (selectBean == null) return;
    Intent intent = new Intent(mContext, ArgProductsLocDetailActivity.class);
    Bundle bundle = new Bundle();
    // The detail screen receives the tapped entry whole under the "selectBean" key.
    bundle.putSerializable("selectBean", selectBean);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void loadProducts() {
    TorravelAPI.findListByType("农产品地理标志产品", "", "", "", new CommonOkhttpReqListener() {
      @Override
      public void onSuccess(String data) {
        // Logs the raw response before it is parsed.
        Log.i(TAG, "onSuccess: response = " + data);
        FindListByTypeBean result = JsonUtil.fromJson(data, FindListByTypeBean.class);
        if (result == null || result.getCode() != 200) return;
        adapter.setDatas(result.getData());
      }

      @Override
      public void onError(String msg) {
        Log.i(TAG, "onError: mes = " + msg);
      }
    });
  }
}
