/*
 * Runs the location screen. subscribe reads the mode from the intent, registers a broadcast
 * receiver and starts PositionService, whose fixes arrive as broadcasts and reach
 * onLocationChanged through the memory cache. In get mode, addressList and searchList are handed
 * to the view once and then changed in place before each refresh call. searchPoiList adds pages of
 * places around a given point, and searchAddress replaces any search still running. unsubscribe
 * undoes subscribe: it unregisters the receiver, tells PositionService the view has exited and
 * cancels every request.
 */
package com.melbevex.cloudoa.function.location

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri

import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.service.PositionService
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.external.MapService
import com.melbevex.cloudoa.dto.map.Poi
import com.melbevex.cloudoa.dto.message.LocationMessageData
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory
import com.tencent.mapsdk.raster.model.CameraPosition
import com.tencent.mapsdk.raster.model.LatLng
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * 位置选择、查看<br/>
 * Get mode: the fix of PositionService (with its POIs) fills the address list, a move of the map lists
 * the places around its centre and a search the places by keyword (Tencent's map web service); the
 * checked place goes back as LocationMessageData. Show mode: the given place and its navigation.
 */
class TakeLocationPresenter(private val mView: TakeLocationContract.View) : TakeLocationContract.Presenter {

    /**
     * Holds the page requests of searchPoiList, which may run side by side; unsubscribe clears it.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so a new search or clearSearchData can cancel only the search
     * in flight and leave page loads running.
     */
    private var searchDisposable: Disposable? = null
    /**
     * This same instance is given to the view in subscribe and is only cleared and refilled, never
     * replaced, so the view sees each change after refreshAddressListData.
     */
    private val addressList = ArrayList<FineTuningListShowModel>()
    private val searchList = ArrayList<FineTuningListShowModel>()
    private var requestType = TakeLocationContract.REQUEST_TYPE_GET
    /**
     * Stays null until the first fix arrives. While it is null, onLocationChanged treats the next
     * fix as the first, returnMyLocation asks for a fix again and searchAddress returns no
     * results.
     */
    private var myLocation: TencentLocation? = null
    /**
     * Created from the first fix and moved on each later one.
     */
    private var myMarker: Marker? = null
    /**
     * lat, lng and name are set only in show mode; gotoOtherNavigation builds its URI from them.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var name = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // PositionService puts the fix in the memory cache under the action's name
            if ("attendance_tract_location_refresh" != intent?.action) return
            // A broadcast without a cached fix is ignored.
            val location = CacheMemoryUtils.getInstance().get<TencentLocation>("attendance_tract_location_refresh") ?: return
            onLocationChanged(location)
        }
    }

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        val intent = mView.getIntent()
        // ChatPresenter asks for a location without extras, and shows one with request_type 0
        requestType = intent.getIntExtra(TakeLocationContract.REQUEST_TYPE, TakeLocationContract.REQUEST_TYPE_GET)
        // The receiver is registered in both modes, so show mode also tracks the user's own
        // position with a marker.
        mView.registerReceiver(receiver, IntentFilter("attendance_tract_location_refresh"))
        if (TakeLocationContract.REQUEST_TYPE_SHOW == requestType) {
            lat = intent.getDoubleExtra(TakeLocationContract.LAT, 0.0)
            lng = intent.getDoubleExtra(TakeLocationContract.LNG, 0.0)
            name = intent.getStringExtra(TakeLocationContract.ADDRESS_NAME) ?: ""
            val desc = intent.getStringExtra(TakeLocationContract.ADDRESS_DESC) ?: ""
            mView.checkShowView()
            mView.showLocation(name, desc)
            // A name of exactly NAVIGATION_MAX_SIZE characters stays whole; a longer one keeps its
            // first NAVIGATION_MAX_SIZE characters and gets "…" appended.
            val title = if (name.length > TakeLocationContract.NAVIGATION_MAX_SIZE) name.substring(0, TakeLocationContract.NAVIGATION_MAX_SIZE) + "…" else name
            mView.setNavigationContent(title, desc)
            // The returned marker is not stored, so the first fix later adds a second, separate
            // marker for the user's own position.
            addMarker(LatLng(lat, lng))
            mView.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, lng), 16f)))
        } else {
            mView.setAddressListData(addressList)
            mView.setSearchAddressListData(searchList)
            // The loading view stays until onLocationChanged handles the first fix in get mode.
            mView.showLoadingView()
        }
        // Runs in both modes and asks PositionService for a fix that includes POIs.
        findMyLocation()
    }

    override fun unsubscribe() {
        mView.unRegisterReceiver(receiver)
        // PositionService stops itself unless a track is running
        mView.startService(Intent(mView.getContext(), PositionService::class.java).putExtra(PositionService.EXIT_VIEW, true))
        // The search is not in the composite, so it needs its own dispose.
        searchDisposable?.dispose()
        mCompositeDisposable.clear()
    }

    override fun findMyLocation() {
        mView.startService(Intent(mView.getContext(), PositionService::class.java).putExtra(PositionService.WITH_POI, true))
    }

    override fun returnMyLocation() {
        val location = myLocation
        if (location == null) {
            findMyLocation()
            return
        }
        // In get mode the address list is rebuilt from the last fix, which drops any pages that
        // searchPoiList added.
        mView.moverCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
        if (TakeLocationContract.REQUEST_TYPE_GET == requestType) setAddressList(location)
    }

    override fun onAddressItemClick(position: Int) {
        for (item in addressList) item.isCheck = false
        // A position outside the list throws; afterwards exactly one item is checked.
        val item = addressList[position]
        item.isCheck = true
        mView.refreshAddressListData()
        mView.moverCamera(CameraUpdateFactory.newLatLng(LatLng(item.tencentPoi.latitude, item.tencentPoi.longitude)))
    }

    override fun clickTopRightButton() {
        if (TakeLocationContract.REQUEST_TYPE_GET != requestType) return
        // onAddressItemClick and the list loaders keep at most one item checked; with none
        // checked, nothing is returned.
        val poi = addressList.firstOrNull { it.isCheck }?.tencentPoi
        if (poi == null) {
            ToastUtils.showShort("请选择位置")
            return
        }
        returnPoi(poi)
    }

    override fun onSearchAddressItemClick(position: Int) {
        if (TakeLocationContract.REQUEST_TYPE_GET != requestType) return
        // A search hit is returned at once, without being checked in the address list first.
        returnPoi(searchList[position].tencentPoi)
    }

    override fun gotoOtherNavigation() {
        // Example: lat 1.5, lng 2.5 and name "A B" give geo:1.5,2.5?q=1.5,2.5(A%20B).
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(" + Uri.encode(name) + ")")
        try {
            // If no installed app handles geo URIs, the exception is caught and a toast is shown
            // instead.
            mView.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未找到可用于导航的地图应用")
        }
    }

    override fun clearSearchData() {
        // Disposing first keeps a late response from refilling the list after it has been cleared.
        searchDisposable?.dispose()
        searchList.clear()
        mView.refreshSearchAddressListData()
    }

    override fun searchAddress(searchContent: String) {
        // The previous search is cancelled even when the new text is blank, so a slow reply cannot
        // overwrite the emptied list.
        searchDisposable?.dispose()
        val location = myLocation
        if (StringUtils.isTrimEmpty(searchContent) || location == null) {
            searchList.clear()
            mView.refreshSearchAddressListData()
            return
        }
        // The search is bounded to nearby(lat,lng,1000) around the last fix and sorted by
        // "_distance", and only page 1 of PAGE_SIZE results is asked for.
        searchDisposable = RetrofitUtils.getMapRetrofit().create(MapService::class.java)
                .search("nearby(${location.latitude},${location.longitude},1000)", mapKey(), searchContent.trim(),
                        "_distance", 1, TakeLocationContract.PAGE_SIZE, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    searchList.clear()
                    // Only status 0 fills the list; any other status leaves it empty after the
                    // clear above.
                    if (0 == resp.status) resp.data.mapTo(searchList) { model(poiOf(it)) }
                    mView.refreshSearchAddressListData()
                }, {
                    LogUtils.e(it)
                    searchList.clear()
                    mView.refreshSearchAddressListData()
                })
    }

    override fun searchPoiList(lat: Double, lon: Double, pageIndex: Int) {
        if (TakeLocationContract.REQUEST_TYPE_GET != requestType) return
        // pageIndex 1 replaces the list and higher indexes append to it; for example, page 1 then
        // page 2 gives up to twice PAGE_SIZE items.
        val disposable = RetrofitUtils.getMapRetrofit().create(MapService::class.java)
                .getLocation(1, mapKey(), "$lat,$lon", "page_size=${TakeLocationContract.PAGE_SIZE};page_index=$pageIndex", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (0 != resp.status) {
                        // A non-zero status leaves addressList and its check as they were.
                        ToastUtils.showShort(resp.message)
                        return@subscribe
                    }
                    if (1 == pageIndex) addressList.clear()
                    resp.result.pois.mapTo(addressList) { model(poiOf(it)) }
                    // Only page 1 sets the check, so appending later pages keeps whatever item the
                    // user picked.
                    if (1 == pageIndex && addressList.isNotEmpty()) addressList[0].isCheck = true
                    mView.refreshAddressListData()
                    if (1 == pageIndex) mView.scrollAddressList(0)
                }, {
                    ToastUtils.showShort(R.string.wrong_data)
                    LogUtils.e(it)
                })
        // Adding the request here lets unsubscribe cancel it.
        mCompositeDisposable.add(disposable)
    }

    private fun onLocationChanged(location: TencentLocation) {
        // This is read before the assignment below, so only the very first fix counts as first.
        val first = myLocation == null
        myLocation = location
        val ll = LatLng(location.latitude, location.longitude)
        // addMarker may return null; in that case the next fix tries again.
        if (myMarker == null) myMarker = addMarker(ll)
        myMarker?.position = ll
        // Later fixes, and all fixes in show mode, only move the marker, so the camera and list do
        // not jump away from the user's choice.
        if (TakeLocationContract.REQUEST_TYPE_GET != requestType || !first) return
        mView.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(ll, 16f)))
        setAddressList(location)
        mView.hideLoadingView()
    }

    /** The fix itself, then its POIs; the first is checked. */
    private fun setAddressList(location: TencentLocation) {
        addressList.clear()
        // The fix itself comes first only when its name is not blank; its POIs follow it.
        if (!StringUtils.isTrimEmpty(location.name)) addressList.add(model(location))
        location.poiList.mapTo(addressList) { model(it) }
        if (addressList.isNotEmpty()) addressList[0].isCheck = true
        mView.refreshAddressListData()
        mView.scrollAddressList(0)
    }

    private fun returnPoi(poi: TencentPoi) {
        // A null name or address is sent back as an empty string.
        mView.closeView(Intent().putExtra(TakeLocationContract.RESULT_DATA,
                LocationMessageData(poi.name ?: "", poi.address ?: "", poi.latitude, poi.longitude)))
    }

    private fun addMarker(ll: LatLng): Marker? {
        // The icon is scaled to 60 by 60, and anchor (0.5, 1) puts its bottom centre on the point.
        val bitmap = ImageUtils.scale(BitmapDescriptorFactory.fromResource(R.drawable.location_place_iamge).bitmap, 60, 60)
        return mView.addMarkerOptions(MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 1f))
    }

    /** The key of Tencent's map, as its SDK reads it from the manifest; the code holds no secret for a sig. */
    private fun mapKey(): String {
        val context = mView.getContext()
        // Returns an empty string when the app has no meta-data or no TencentMapSDK entry.
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("TencentMapSDK") ?: ""
    }

    private fun model(poi: TencentPoi) = FineTuningListShowModel().apply { tencentPoi = poi }

    /**
     * Wraps a web-service Poi as a TencentPoi, so search results and the SDK's own POIs fit the
     * same list model.
     */
    private fun poiOf(poi: Poi) = object : TencentPoi {
        override fun getName() = poi.title
        override fun getAddress() = poi.address
        override fun getLatitude() = poi.location.lat
        override fun getLongitude() = poi.location.lng
    }
}
