/*
 * A fragment that acts as the view for the track-collection presenter, which it builds with itself
 * at construction. After the layout exists it sets up the action bar and button, then calls
 * subscribe; onDestroyView calls unsubscribe. It also forwards resume, pause and destroy to the
 * embedded MapView. Each view method looks up its widget by id on every call, and the query menu
 * item opens the track list screen.
 */
package com.melbevex.cloudoa.attendance.track.collection

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.track.list.TrackListActivity
import com.melbevex.cloudoa.base.BaseActivity
import com.melbevex.cloudoa.base.BaseFragment
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.mapsdk.raster.model.Polyline
import com.tencent.mapsdk.raster.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdate
import com.tencent.tencentmap.mapsdk.map.MapView

class CollectionFragment : BaseFragment(), CollectionContract.View {
    /**
     * The view methods below dereference view with !!, so a presenter call before onCreateView
     * returns or after the view is gone throws a NullPointerException.
     */
    private var mPresenter: CollectionContract.Presenter = CollectionPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.check_in_track_collection_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Subscribing after initView means the button listener and action bar are ready before the
        // presenter starts pushing content.
        mPresenter.subscribe()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unsubscribe()
        // The MapView gets its destroy call here to match the fragment's view lifecycle; the safe
        // calls make this a no-op if no view is found.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        // The map is paused before super.onPause, the reverse of the order used in onResume.
        view?.findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // This callback only runs because initView calls setHasOptionsMenu(true).
        inflater!!.inflate(R.menu.query_menu,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the query item is consumed; any other item returns false and is left for other
        // handlers.
        if (item.itemId == R.id.query){
            startActivity(Intent(context, TrackListActivity::class.java))
            return true
        }
        return false
    }


    override fun showLoadingView() {
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.VISIBLE
    }

    override fun showCompleteView() {
        // Completion hides both the progress bar and the empty-state image.
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.INVISIBLE
        view!!.findViewById<ImageView>(R.id.empty_hint_view)!!.visibility = View.INVISIBLE
    }

    override fun closeView() {
        // Closing goes through the activity's back handling rather than finishing the activity
        // directly.
        activity!!.onBackPressed()
    }

    override fun setTime(timeContent: String) {
        view!!.findViewById<TextView>(R.id.time_view)!!.text = timeContent
    }

    override fun setEntContent(entContent: String) {
        view!!.findViewById<TextView>(R.id.ent_name_view)!!.text = entContent
    }

    override fun setCheckInSizeContent(sizeContent: String) {
        view!!.findViewById<TextView>(R.id.check_in_size_content_view)!!.text = sizeContent
    }

    override fun setCheckInButtonContent(buttonContent: String) {
        view!!.findViewById<Button>(R.id.check_in_button)!!.text = buttonContent
    }

    override fun setLocationContent(locationContent: String) {
        view!!.findViewById<TextView>(R.id.location_name_view)!!.text = locationContent
    }


    override fun startService(intent: Intent) {
        activity!!.startService(intent)
    }

    override fun addMarkerOptions(anchor: MarkerOptions): Marker{
        return view!!.findViewById<MapView>(R.id.mapView)!!.map.addMarker(anchor)
    }
    override fun moveCamera(cameraSigma: CameraUpdate) {
        view!!.findViewById<MapView>(R.id.mapView)!!.map.moveCamera(cameraSigma)
    }

    override fun addMapPolyline(polylineOptions: PolylineOptions): Polyline {
        return view!!.findViewById<MapView>(R.id.mapView)!!.map.addPolyline(polylineOptions)
    }

    override fun clearMapPolyline() {
        // This calls clearAllOverlays, so besides polylines it can also remove markers added
        // through addMarkerOptions.
        view!!.findViewById<MapView>(R.id.mapView)!!.map.clearAllOverlays()
    }

    override fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // Receivers are registered on the host activity, not the fragment, so they must be
        // unregistered through unRegisterReceiver while that activity is still attached.
        activity!!.registerReceiver(receiver, filter)
    }

    override fun unRegisterReceiver(receiver: BroadcastReceiver) {
        activity!!.unregisterReceiver(receiver)
    }

    private fun initView(){
        setHasOptionsMenu(true)
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        val actionBar = (activity as BaseActivity).supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled( true )
            title = "签到轨迹"
            setDisplayShowHomeEnabled( true )
            setDisplayHomeAsUpEnabled( true )
        }
        // Clicks go through clickTrackButton to the presenter, which decides what the button does.
        view!!.findViewById<Button>(R.id.check_in_button)!!.setOnClickListener{
            clickTrackButton()
        }
    }

    private fun clickTrackButton(){
        mPresenter.disposeTrackButtonClick()
    }
}
