/*
 * Builds a table at run time inside a LinearLayout with id table_ll: each addTableRow call appends
 * one horizontal row holding one TextView per argument. Each cell has zero width and a layout
 * weight taken from getColumnWeights, so the subclass's weights share out the row width column by
 * column, while the first cell's gravity comes from an overridable hook.
 */
package me.torravel.yny.countrydevelop.threefund;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;

public abstract class ThreeFundTableActivity extends BaseActivity {
  protected void addTableRow(CharSequence...contents) {
    // Null or empty input adds no row.
    if(contents==null || contents.length==0)
      return;

    LinearLayout tableLl = findViewById(R.id.table_ll);
    // Without table_ll in the current layout, which needs setContentView to have run, the row is
    // dropped silently.
    if(tableLl==null)
      return;

    LinearLayout tr=createRowLayout();
    for (int i = 0; i <contents.length ; i++) {
      TextView cell=createCell(i, contents[i]);
      tr.addView(cell);
    }
    tableLl.addView(tr);
  }

  protected LinearLayout createRowLayout() {
    LinearLayout tr=new LinearLayout(mContext);
    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(com.torravel.base.R.dimen.view_distance_76));
    tr.setDividerDrawable(getResources().getDrawable(com.torravel.base.R.drawable.divider_horizontal_bold));
    // Dividers at the start, between cells and at the end draw a border around and between every
    // cell.
    tr.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING|LinearLayout.SHOW_DIVIDER_MIDDLE|LinearLayout.SHOW_DIVIDER_END);
    tr.setLayoutParams(layoutParams);
    return tr;
  }

  protected TextView createCell(int position, CharSequence content) {
    TextView cell=new TextView(mContext);
    Resources res=getResources();
    // Zero width lets the layout weight alone decide how wide the cell is.
    LinearLayout.LayoutParams layoutparams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    int textsize=res.getDimensionPixelSize(com.torravel.base.R.dimen.textsize_32px);
    int colorGray=res.getColor(R.color.text_color_3);
    // Only the first column uses the hook's gravity; every other cell is centred.
    int gravity=position==0?getFirstCellGravity(): Gravity.CENTER;
    int weight=getCellWeight(position);
    int paddingHorizontal=res.getDimensionPixelSize(com.torravel.base.R.dimen.view_distance_16);

    cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    cell.setTextColor(colorGray);
    cell.setGravity(gravity);
    cell.setText(content);
    cell.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
    layoutparams.weight=weight;
    cell.setLayoutParams(layoutparams);
    return cell;
  }

  // Columns without a configured weight default to 1
  private int getCellWeight(int position) {
    // For weights {2, 1}, position 0 gets 2, position 1 gets 1 and position 2 gets 1 because the
    // array length 2 is not above 2.
    return getColumnWeights()==null || getColumnWeights().length<=position? 1:getColumnWeights()[position];
  }

  @SuppressLint("RtlHardcoded")
  protected int getFirstCellGravity() {
    return Gravity.LEFT|Gravity.CENTER_VERTICAL;
  }

  protected abstract int[] getColumnWeights();
}
