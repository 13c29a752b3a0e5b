/*
 * View holder whose bind does nothing, for rows whose inflated view is shown as it is.
 */
package com.melbevex.cloudoa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NothingHolder extends RecyclerView.ViewHolder implements BindHolder {


    

    public NothingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position) {


    }
}
