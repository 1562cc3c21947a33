/*
 * Gives LoadSir the layout resource it inflates for the empty state, when there is no content to
 * show.
 */
package com.dratavik.mcb.base.loadsir;

import com.dratavik.mcb.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
