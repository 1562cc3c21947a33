/*
 * Gives LoadSir the layout resource it inflates for the error state, which replaces the content
 * area after a failure.
 */
package com.dratavik.mcb.base.loadsir;

import com.dratavik.mcb.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
