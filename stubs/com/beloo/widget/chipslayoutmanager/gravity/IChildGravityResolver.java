// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by any registry here: only the members this app calls.
package com.beloo.widget.chipslayoutmanager.gravity;

/** The vertical gravity (android.view.Gravity) of the item at position inside its row. */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
