/*
 * Gives LoadSir the layout resource it inflates for the loading state while a request is still
 * running.
 */
package com.dratavik.mcb.base.loadsir;

import com.dratavik.mcb.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

@Override
protected int onCreateView() {
        return R.layout.base_layout_loading;
        }
        }
