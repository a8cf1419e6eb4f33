/*
 * Renders a list of titles and colors every occurrence of the current search keyword. onCreate
 * reads the highlight color from resources and builds the row holder. onBind casts each item to
 * ArgTechBean.ContentBean and passes it to bindItem. setKeyword changes the shared keyword and
 * makes every visible row rebind with the new highlighting.
 */
package me.torravel.yny.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.ArgTechBean;

/**
 * 标题列表，标题中的关键字标红显示
 */

public class ArgTechListAdapter extends BaseRecyclerAdapter {

    /**
     * An empty keyword turns highlighting off, and bindItem then shows the plain title.
     */
    private String keyword="";
    /**
     * This stays 0 until the first onCreate call reads it from resources, and that call runs
     * before any row is bound.
     */
    private int highlightColor=0;

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        bindItem(holder, position, (ArgTechBean.ContentBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        highlightColor=parent.getContext().getResources().getColor(R.color.color_red);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_arg_tech_list,parent,false);
        return new TextHolder(itemView);
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so null also turns highlighting off.
     * notifyDataSetChanged is needed because rows already on screen would otherwise keep their old
     * spans.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
        notifyDataSetChanged();
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, ArgTechBean.ContentBean bean) {
        TextHolder myHolder = (TextHolder) holder;
        if(TextUtils.isEmpty(keyword)){
            myHolder.textView.setText(bean.getTitle());
        }else {
            String title=bean.getTitle();
            // The builder holds a copy of the title that can take spans, and each match gets its
            // own color span.
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(title);
            int indexOf=title.indexOf(keyword,0);
            while (indexOf!=-1){
                // A new span object is made for each match, because setting the same span object
                // again only moves it. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a
                // match uncolored.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor),indexOf,indexOf+keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search moves on by one character, not by the keyword's length, so
                // overlapping matches are also found. For title "aaa" and keyword "aa", spans
                // cover 0–2 and 1–3. The loop ends when indexOf returns -1.
                indexOf++;
                indexOf=title.indexOf(keyword,indexOf);
            }
            myHolder.textView.setText(spannableStringBuilder);
        }

    }

    private static final class TextHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_arg_tech_list_tv);
        }
    }
}
