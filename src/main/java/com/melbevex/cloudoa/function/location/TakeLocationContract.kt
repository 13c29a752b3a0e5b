/*
 * Declares the view and presenter contract for a map location screen built on the Tencent raster
 * map SDK. The view exposes display calls for loading, navigation text, markers, camera moves and
 * two address lists. It also exposes Android hooks such as receivers, services, intents and the
 * fragment manager, so the presenter reaches the platform only through it. The presenter takes
 * user actions: list taps, searches, paged point lookups and locating the user. The companion
 * holds intent keys and fixed sizes.
 */
package com.melbevex.cloudoa.function.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.app.FragmentManager

import com.melbevex.cloudoa.base.BasePresenter
import com.melbevex.cloudoa.base.BaseView
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdate

import java.util.ArrayList

interface TakeLocationContract {
    interface View : BaseView<Presenter> {
        fun showLoadingView()

        fun hideLoadingView()

        fun checkShowView()

        fun setNavigationContent(title: String, content: String)

        fun closeView(intent: Intent)

        fun showLocation(name: String, desc: String)

        /**
         * The nullable result lets an implementation return no Marker, so callers have to handle
         * null.
         */
        fun addMarkerOptions(markerOptions: MarkerOptions): Marker?

        fun moveCamera(cameraSigma:CameraUpdate)

        fun moverCamera(camera:CameraUpdate)

        fun setAddressListData(data: List<FineTuningListShowModel>)

        fun scrollAddressList(position: Int)

        fun refreshAddressListData()

        fun registerReceiver(broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter)

        fun startService(intent: Intent)

        fun getIntent(): Intent

        fun startActivity(intent: Intent)

        fun getFragmentManager(): FragmentManager

        fun unRegisterReceiver(broadcastReceiver: BroadcastReceiver)

        fun getContext(): Context

        fun setSearchAddressListData(searchPoiListData: ArrayList<FineTuningListShowModel>)

        fun refreshSearchAddressListData()

    }

    interface Presenter : BasePresenter {
        fun onAddressItemClick(position: Int)

        fun findMyLocation()

        fun gotoOtherNavigation()

        fun clickTopRightButton()

        fun onSearchAddressItemClick(position: Int)

        fun clearSearchData()

        fun searchAddress(searchContent: String)

        fun searchPoiList(lat: Double, lon: Double, pageIndex: Int)

        fun returnMyLocation()
    }

    companion object {
        /**
         * Intent extra key whose value is REQUEST_TYPE_SHOW or REQUEST_TYPE_GET.
         */
        const val REQUEST_TYPE = "request_type"
        const val REQUEST_TYPE_SHOW = 0
        const val REQUEST_TYPE_GET = 1
        /**
         * ExportPresenter reads the picked contacts, a parcelable list of AddressShowModel, from a
         * result intent under this key.
         */
        const val RESULT_DATA = "result_data"
        const val LAT = "lat"
        const val LNG = "lng"
        const val ADDRESS_NAME = "address_name"
        const val ADDRESS_DESC = "address_desc"
        const val PAGE_SIZE = 20
        const val NAVIGATION_MAX_SIZE = 15
    }
}
