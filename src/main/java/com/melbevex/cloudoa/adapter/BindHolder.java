/*
 * Contract for a holder that fills its views for a given adapter position.
 */
package com.melbevex.cloudoa.adapter;

public interface BindHolder {
    public void bind(int position);
}
