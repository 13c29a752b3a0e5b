/*
 * Declares the two sides of a track-collection screen that works in the model-view-presenter
 * style. The presenter takes the track button click and drives the view. The view offers text
 * setters, a loading indicator, and drawing of markers, polylines and camera moves on a Tencent
 * raster map. It can also start a service and register or unregister broadcast receivers for the
 * presenter.
 */
package com.melbevex.cloudoa.attendance.track.collection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.melbevex.cloudoa.base.BasePresenter
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.mapsdk.raster.model.Polyline
import com.tencent.mapsdk.raster.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdate

interface CollectionContract {
    interface Presenter: BasePresenter{
        fun disposeTrackButtonClick()
    }

    interface View{
        fun showLoadingView()
        fun showCompleteView()
        fun getContext(): Context
        fun closeView()

        fun setTime(timeContent: String)
        fun setEntContent(entContent: String)
        fun setCheckInSizeContent(sizeContent: String)
        fun setCheckInButtonContent(buttonContent: String)
        fun setLocationContent(locationContent: String)

        fun startService(intent: Intent)
        /**
         * Hands back the created Marker, so the caller keeps a handle to the marker it placed.
         */
        fun addMarkerOptions(anchor: MarkerOptions): Marker
        fun moveCamera(cameraSigma: CameraUpdate)
        fun addMapPolyline(polylineOptions: PolylineOptions): Polyline
        fun clearMapPolyline()

        /**
         * The presenter is expected to pair each receiver registered here with an
         * unRegisterReceiver call for the same instance.
         */
        fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter)
        fun unRegisterReceiver(receiver: BroadcastReceiver)
    }
}
