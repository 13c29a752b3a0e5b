/*
 * Runs a map-based place picker: a presenter is built with this fragment as its view and drives
 * the map camera, markers, a nearby-address list and a search-result list through the view methods
 * here. initView wires every click, touch and list-item event to the presenter before subscribe()
 * starts it, and unsubscribe() runs when the view is destroyed. Tapping the search bar switches to
 * search mode and attaches this fragment as the input's text watcher. Cancelling detaches it,
 * clears the search and returns the map to the user's location. A pick is returned to the host
 * activity as a RESULT_OK intent.
 */
package com.melbevex.cloudoa.function.location

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.adapter.attendance.FineTuningAdapter as LocationListAdapter
import com.melbevex.cloudoa.base.BaseFragment
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdate
import com.tencent.tencentmap.mapsdk.map.MapView

import java.util.ArrayList

class TakeLocationFragment: BaseFragment(), TakeLocationContract.View, TextWatcher {

    /**
     * Built while the fragment is constructed, before any view exists, so the presenter holds this
     * reference early; the view methods below call view!! and may only run between onViewCreated
     * and onDestroyView.
     */
    private val mPresenter: TakeLocationContract.Presenter = TakeLocationPresenter(this)

    /**
     * Created on the first setAddressListData call and reused afterwards; null until then, so
     * refreshAddressListData does nothing before the first data arrives.
     */
    private var addressAdapter: LocationListAdapter? = null

    private var searchAddressAdapter: LocationListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.take_location_layout, container, false)
    }

    override fun setPresenter(presenter: TakeLocationContract.Presenter) {

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired before subscribe() so that any presenter callback triggered by
        // subscribing finds the views ready.
        initView()

        mPresenter.subscribe()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView(), letting the presenter release what subscribe() set up,
        // such as receivers registered through registerReceiver below.
        mPresenter.unsubscribe()
    }

    override fun showLoadingView() {
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.GONE
    }

    /**
     * Only hides the nearby-address panel; name and desc are not shown by this method.
     */
    override fun showLocation(name: String, desc: String) {
        view!!.findViewById<LinearLayout>(R.id.addressContentView)!!.visibility = View.GONE
    }

    /**
     * The first call builds the adapter from data and attaches it to the list view. Later calls do
     * not pass data to the adapter; they only signal a change, so new rows appear only if they
     * reach the list the adapter was built with.
     */
    override fun setAddressListData(data: List<FineTuningListShowModel>) {
        val adapter = addressAdapter
        if(adapter == null) {
            addressAdapter = LocationListAdapter(data)
            view!!.findViewById<ListView>(R.id.addressListView)!!.adapter = addressAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Same lazy pattern as setAddressListData, but for the search-result list view.
     */
    override fun setSearchAddressListData(searchPoiListData: ArrayList<FineTuningListShowModel>) {
        val adapter = searchAddressAdapter
        if(adapter == null) {
            searchAddressAdapter = LocationListAdapter(searchPoiListData)
            view!!.findViewById<ListView>(R.id.searchListView)!!.adapter = searchAddressAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun refreshAddressListData() {
        addressAdapter?.notifyDataSetChanged()
    }

    override fun refreshSearchAddressListData() {
        searchAddressAdapter?.notifyDataSetChanged()
    }


    override fun moverCamera(camera: CameraUpdate) {
        view!!.findViewById<MapView>(R.id.mapView)!!.map.moveCamera(camera)
    }

    /**
     * Gives the presenter the intent that launched the host activity, so it can read its inputs.
     */
    override fun getIntent(): Intent {
        return activity.intent
    }

    /**
     * Returns whatever the map's addMarker returns, so callers must handle a null marker.
     */
    override fun addMarkerOptions(markerOptions: MarkerOptions): Marker? {
        return view!!.findViewById<MapView>(R.id.mapView)!!.map.addMarker(markerOptions)
    }

    override fun startService(intent: Intent) {
        activity.startService(intent)
    }

    override fun moveCamera(cameraSigma: CameraUpdate) {
        view!!.findViewById<MapView>(R.id.mapView)!!.map.moveCamera(cameraSigma)
    }

    /**
     * Registration happens on the host activity, so unRegisterReceiver must be passed the same
     * receiver instance to undo it.
     */
    override fun registerReceiver(broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun unRegisterReceiver(broadcastReceiver: BroadcastReceiver) {
        activity.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Moves the nearby-address list so the row at position is brought into view.
     */
    override fun scrollAddressList(position: Int) {
        view!!.findViewById<ListView>(R.id.addressListView)!!.setSelection(position)
    }

    override fun closeView(intent: Intent) {
        // The result is set before onBackPressed so it is already in place when the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.onBackPressed()
    }

    /**
     * Hides the centre icon and send button and shows the navigation panel instead.
     */
    override fun checkShowView() {
        view!!.findViewById<ImageView>(R.id.centerIcon)!!.visibility = View.GONE
        view!!.findViewById<AppCompatButton>(R.id.sendButton)!!.visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.navigationContentView)!!.visibility = View.VISIBLE
    }

    override fun setNavigationContent(title: String, content: String) {
        view!!.findViewById<TextView>(R.id.titleView)!!.text = title
        view!!.findViewById<TextView>(R.id.contentView)!!.text = content
    }

    /**
     * Fires a presenter search on every text change, for example once per typed character, using
     * the full current text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mPresenter.searchAddress(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Shows the search panel in place of the address panel and opens the keyboard on the input.
     */
    private fun check2SearchView() {
        view!!.findViewById<LinearLayout>(R.id.searchContentView)!!.visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.addressContentView)!!.visibility = View.GONE
        KeyboardUtils.showSoftInput(view!!.findViewById<EditText>(R.id.searchInputView)!!)
        // From here on, edits to the input reach onTextChanged; hideSearchView removes this
        // listener again.
        view!!.findViewById<EditText>(R.id.searchInputView)!!.addTextChangedListener(this@TakeLocationFragment)
    }

    /**
     * Order matters: the listener is removed before the text is cleared, so setText("") does not
     * fire onTextChanged and start a search for empty text.
     */
    private fun hideSearchView() {
        mPresenter.clearSearchData()
        mPresenter.returnMyLocation()
        view!!.findViewById<EditText>(R.id.searchInputView)!!.removeTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.searchInputView)!!.setText("")
        KeyboardUtils.hideSoftInput(activity)
        view!!.findViewById<LinearLayout>(R.id.searchContentView)!!.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.addressContentView)!!.visibility = View.VISIBLE
    }

    /**
     * 初始化控件
     */
    fun initView() {
        // 返回按钮
        view!!.findViewById<RelativeLayout>(R.id.backButtonContent)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.onBackPressed()
            }
        })
        // 定位到我的位置
        view!!.findViewById<Button>(R.id.findMyLocationButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.returnMyLocation()
            }
        })
        // When a touch on the map is released, a nearby search runs at the current map centre, so
        // dragging the map and lifting the finger looks up places around the new centre.
        view!!.findViewById<MapView>(R.id.mapView)!!.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP -> {
                        // 搜索地图中心附近位置
                        mPresenter.searchPoiList(
                                view!!.findViewById<MapView>(R.id.mapView)!!.map.mapCenter.latitude,
                                view!!.findViewById<MapView>(R.id.mapView)!!.map.mapCenter.longitude,
                                1
                        )
                        // Returning true marks the release as handled by this listener.
                        return true
                    }
                }
                // Down and move events return false so the map still receives them and can pan.
                return false
            }
        })
        // Rows are reported to the presenter by position only; the presenter resolves the position
        // against its own data.
        view!!.findViewById<ListView>(R.id.addressListView)!!.onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mPresenter.onAddressItemClick(position)
            }

        }
        view!!.findViewById<ListView>(R.id.searchListView)!!.onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mPresenter.onSearchAddressItemClick(position)
            }

        }

        view!!.findViewById<RelativeLayout>(R.id.rightButtonContent)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.clickTopRightButton()
            }
        })
        view!!.findViewById<ImageView>(R.id.navigationButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.gotoOtherNavigation()
            }
        })

        // Tapping the search bar enters search mode; the cancel button below leaves it.
        view!!.findViewById<RelativeLayout>(R.id.search_view)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                check2SearchView()
            }

        })
        view!!.findViewById<TextView>(R.id.searchCancelButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideSearchView()
            }
        })
    }
}
