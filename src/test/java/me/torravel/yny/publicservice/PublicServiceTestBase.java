package me.torravel.yny.publicservice;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.torravel.yny.AppTestBase;

import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the public-service tests share.
 */
abstract class PublicServiceTestBase extends AppTestBase {

    /**
     * ButterKnife's click debouncer re-enables clicks through the main looper.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Rows bound so far, the loading footer not counted. */
    static int rows(RecyclerView list) {
        return ((com.torravel.base.utils.recyclerview.BaseRecyclerAdapter<?>) list.getAdapter()).getInnerItemCount();
    }

    /** The row at position, laid out on screen. */
    static View row(RecyclerView list, int position) {
        show(list, position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its loading footer, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        show(list, list.getAdapter().getItemCount() - 1);
    }

    private static void show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
