/*
 * Draws a timeline of PublicInfoListBean rows in which each row's look depends on its neighbours
 * in the adapter's list mDatas. onBind casts each item and hands it to bindRow. bindRow sets the
 * title and hides the divider above the first row and below the last. It shows a date only where
 * the day changes, a year heading where the year changes, and, when tagMode allows, a coloured tag
 * label. Tag colours come from a map and a cursor shared across all binds, and setTagMode resets
 * both.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.DateFormatUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import me.torravel.yny.javabeans.PublicInfoListBean;

public class PublicInfoAdapter extends BaseRecyclerAdapter{

    private Context context;

    public PublicInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        PublicInfoListBean.DataBean.RowsBean rowsBean =(PublicInfoListBean.DataBean.RowsBean)data;
        bindRow(viewHolder,position,rowsBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.nongwei.nongwapplication.R.layout.adapter_public_info,viewGroup,false);
        return new MyHolder(view);
    }

    public void bindRow(RecyclerView.ViewHolder viewHolder, int position,PublicInfoListBean.DataBean.RowsBean rowsBean){
        MyHolder holder = (MyHolder)viewHolder;
        holder.contentTv.setText(rowsBean.getInfoName());

        // Dividers only join rows, so the first row has none above and the last has none below; a
        // one-item list hides both.
        if(position==0){
            holder.topDivider.setVisibility(View.GONE);
        }else{
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        if(position==mDatas.size()-1){
            holder.bottomDivider.setVisibility(View.GONE);
        }else{
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        //时间logic
        if(position>0&&DateFormatUtil.isTheSameday(((PublicInfoListBean.DataBean.RowsBean)mDatas.get(position-1)).getPublishDate(),rowsBean.getPublishDate())){
            // A row published on the same day as the row above shows only a dot. The first row, or
            // the first row of a new day, shows its month and day instead, and only position 0 is
            // drawn selected.
            holder.dotView.setVisibility(View.VISIBLE);
            holder.dateTv.setVisibility(View.GONE);
        }else{
            holder.dotView.setVisibility(View.GONE);
            holder.dateTv.setVisibility(View.VISIBLE);
            holder.dateTv.setText(DateFormatUtil.getMD1OfDate(rowsBean.getPublishDate()));
            holder.dateTv.setSelected(position==0);
        }
        // The year heading appears on the last row of each year: it shows when a next row exists
        // and falls in a different year. With rows in years A, A, B, the second row shows "A年" and
        // the final row shows none, since it has no next row.
        if(position<mDatas.size()-1&&mDatas.size()>1&&!DateFormatUtil.isTheSameYear(((PublicInfoListBean.DataBean.RowsBean)mDatas.get(position+1)).getPublishDate(),rowsBean.getPublishDate())){
            holder.dateYearTv.setVisibility(View.VISIBLE);
            holder.dateYearTv.setText(DateFormatUtil.getYearOfDate(rowsBean.getPublishDate())+"年");
        }else{
            holder.dateYearTv.setVisibility(View.GONE);
        }
        //标签logic
        if(tagMode==1){
            holder.labelTv.setVisibility(View.GONE);
        }else{
            holder.labelTv.setVisibility(View.VISIBLE);
            // The colour index is chosen per tag text, not per row.
            int colorIndex;
            holder.labelTv.setText(rowsBean.getTag());
            // A new tag takes the cursor's index, and the cursor then steps 0, 1, 2, 3 and back to
            // 0. So the first four distinct tags get four different colours, and the fifth reuses
            // index 0. Which tag gets which colour depends on the order in which rows are first
            // bound.
            if(!tagColorIndexes.containsKey(rowsBean.getTag())){
                colorIndex= colorCursor;
                tagColorIndexes.put(rowsBean.getTag(),colorIndex);
                if(colorCursor>=3){
                    colorCursor=0;
                }else {
                    colorCursor++;
                }
            }else{
                // A known tag reuses its stored index, so a tag keeps one colour while the list
                // scrolls.
                colorIndex = tagColorIndexes.get(rowsBean.getTag());
            }
            // labelColors and labelBackgrounds are parallel arrays: the same index picks the text
            // colour and its matching background.
            holder.labelTv.setTextColor(context.getResources().getColor(labelColors[colorIndex]));
            holder.labelTv.setBackgroundResource(labelBackgrounds[colorIndex]);
        }
    }
    private int tagMode=1;//1为不显示标签，其他为显示
    private int[] labelColors={R.color.color_blue,R.color.color_blue_light,R.color.color_green,R.color.color_purple};
    private int[] labelBackgrounds={com.nongwei.nongwapplication.R.drawable.bg_color_blue,
            com.nongwei.nongwapplication.R.drawable.bg_color_blue_light,
            com.nongwei.nongwapplication.R.drawable.bg_color_green,
            com.nongwei.nongwapplication.R.drawable.bg_color_purple};
    /**
     * Next colour index to hand out; it stays between 0 and 3, inside both four-entry arrays.
     */
    private int colorCursor=0;
    private Map<String,Integer> tagColorIndexes = new HashMap<>();//存储颜色，相同的标签始终对应着相同的一个颜色

    /**
     * Resets the colour assignment so the new mode starts again at index 0. Nothing is redrawn
     * here, so rows already on screen change only when they are bound again.
     */
    public void setTagMode(int tagMode) {
        this.tagMode = tagMode;
        colorCursor=0;
        tagColorIndexes.clear();//切换mode时初始化下颜色数据
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(com.nongwei.nongwapplication.R.id.content_tv)
        TextView contentTv;
        @BindView(com.nongwei.nongwapplication.R.id.label_tv)
        TextView labelTv;
        @BindView(com.nongwei.nongwapplication.R.id.date_year_tv)
        TextView dateYearTv;
        @BindView(com.nongwei.nongwapplication.R.id.date_tv)
        TextView dateTv;
        @BindView(com.nongwei.nongwapplication.R.id.bottom_divider)
        View bottomDivider;
        @BindView(com.nongwei.nongwapplication.R.id.top_divider)
        View topDivider;
        @BindView(com.nongwei.nongwapplication.R.id.dot_view)
        View dotView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
