/*
 * Replacement for the valuesfeng image picker (not served): it hands the pick on to the system
 * picker (ACTION_GET_CONTENT for "image/*", several images allowed when the count is above one),
 * whose result comes back to the activity under the same request code. The system picker draws
 * its own items, so the load engine is kept and not used, and it does not hold the user to the
 * count.
 */
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;

import io.valuesfeng.picker.engine.LoadEngine;

public final class Picker {

    private final Activity activity;
    private int count;
    private LoadEngine engine;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    public Picker setEngine(LoadEngine engine) {
        this.engine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (count > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
