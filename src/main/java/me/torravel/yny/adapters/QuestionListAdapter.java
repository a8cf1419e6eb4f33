/*
 * Lists a user's submitted questions, with the consultation time, a reply status, the question
 * text and an optional image. The status text and colour depend only on whether a reply expert is
 * set. Colours and strings are resolved once per onCreate from the parent's context and reused by
 * bindItem. Image URLs that arrive in brackets are cut down to their first entry before Glide
 * loads them.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.javabeans.GetQuestionByUserBean;

public class QuestionListAdapter extends BaseRecyclerAdapter {

    /**
     * Filled in onCreate; bindItem reads them after a holder has been created.
     */
    private String waitingText;
    private String repliedText;
    private int repliedColor;
    private int waitingColor;

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        bindItem(viewHolder, position, (GetQuestionByUserBean.ContentBean.ListBean) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        repliedColor = context.getResources().getColor(R.color.color_red);
        waitingColor = context.getResources().getColor(R.color.text_color_3);
        waitingText = context.getString(R.string.wait_for_reply);
        repliedText = context.getString(R.string.replied);
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_list, parent, false));
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, GetQuestionByUserBean.ContentBean.ListBean bean) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        // A null bean returns before any view is touched.
        if (bean == null) {
            return;
        }

        viewHolder.timeTv.setText(bean.getConsult_time());
        // With no reply expert the question shows as waiting, and any non-empty name shows it as
        // replied.
        boolean statusEmpty = TextUtils.isEmpty(bean.getReply_expert());
        viewHolder.stateTv.setText(statusEmpty ? waitingText : repliedText);
        viewHolder.stateTv.setTextColor(statusEmpty ? waitingColor : repliedColor);
        viewHolder.contentTv.setText(bean.getContent());

        if (!TextUtils.isEmpty(bean.getUrl())) {
            viewHolder.imageIv.setVisibility(View.VISIBLE);
            String url = bean.getUrl();
            // Only bracketed values are rewritten. For example, [a.jpg,b.jpg] becomes a.jpg. For
            // the "|" form, brackets are dropped, the first part is kept and backslashes and
            // double quotes are removed. A value with no brackets is loaded as it is.
            if (url.contains("[") || url.contains("]")) {
                url = url.replaceAll("\\[", "").replaceAll("]", "");
                if (url.contains(",")) {
                    url = url.split(",")[0];
                } else if(url.contains("|")) {
                    url = url.split("\\|")[0].replaceAll("\\\\", "").replaceAll("\"", "");
                }
            }
            // default_21 shows until the image has loaded.
            Glide.with(viewHolder.itemView.getContext()).load(url).placeholder(R.drawable.default_21).into(viewHolder.imageIv);
        } else {
            // Hiding the image is needed because a recycled holder may still show an earlier
            // question's picture.
            viewHolder.imageIv.setVisibility(View.GONE);
        }

    }

    /**
     * Finds the row's four views once when it is inflated.
     */
    private static final class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView timeTv;
        TextView stateTv;
        TextView contentTv;
        ImageView imageIv;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.item_question_list_time_tv);
            stateTv = itemView.findViewById(R.id.item_question_list_state_tv);
            contentTv = itemView.findViewById(R.id.item_question_list_content_tv);
            imageIv = itemView.findViewById(R.id.item_question_list_iv);
        }
    }

}
