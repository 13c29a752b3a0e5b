package com.melbevex.cloudoa.adapter.location;

import com.melbevex.cloudoa.adapter.attendance.FineTuningAdapter;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;

import java.util.List;

/**
 * The place list of the location screens: the same rows (POI name, address, check mark of the
 * selected one) as the attendance fine tuning list, whose adapter does the work.
 */
public class LocationListAdapter extends FineTuningAdapter {

    public LocationListAdapter(List<FineTuningListShowModel> datas) {
        super(datas);
    }
}
