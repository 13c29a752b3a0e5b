/*
 * Shows the attendance settings list and implements the contract's View for
 * AttendanceSetPresenter. The presenter is created with this fragment, subscribed once the view
 * and action bar are set up, and unsubscribed when the view is destroyed. It then pushes models
 * through setShowModels, toggles the loading overlay and requests item refreshes, which go to the
 * current adapter.
 */
package com.melbevex.cloudoa.attendance.set

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.BaseActivity
import com.melbevex.cloudoa.base.BaseFragment

class AttendanceSetFragment : BaseFragment(), AttendanceSetContract.View {

    private var adapter: AttendanceSetAdapter? = null

    /**
     * Built during field initialisation, so it exists before onCreateView; view-dependent
     * callbacks such as setShowModels only work once the view exists.
     */
    private var mPresenter: AttendanceSetContract.Presenter = AttendanceSetPresenter(this)

    // 创建
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.simple_layout, container, false)
    }

    // 视图创建
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Subscribed after initView, so the action bar is already configured when data arrives.
        mPresenter.subscribe()
    }

    // 视图销毁
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unsubscribe()
    }

    // 视图绑定
    private fun initView(){
        // 菜单
        setHasOptionsMenu(true)
        (activity as BaseActivity).also { baseActivity ->
            val actionBar = baseActivity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true)
                actionBar.setTitle(R.string.setting)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun setShowModels(models: List<AttendanceSetModel>) {
        // A new adapter is built on each call and the presenter is set as its click listener; the
        // view must exist, or the !! calls throw.
        adapter = AttendanceSetAdapter(models)
        adapter!!.attendanceSetClickListener = mPresenter
        //recycler
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
    }

    /**
     * These calls do nothing until setShowModels has created an adapter.
     */
    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * 加载
     */
    override fun showLoadingView(){
        view!!.findViewById<RelativeLayout>(R.id.state_content_view)!!.visibility = View.VISIBLE
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.VISIBLE
    }

    override fun showCompleteView(){
        view!!.findViewById<RelativeLayout>(R.id.state_content_view)!!.visibility = View.INVISIBLE
        // INVISIBLE hides the overlay and the spinner but keeps their layout space.
        view!!.findViewById<ProgressBar>(R.id.loading_hint_view)!!.visibility = View.INVISIBLE
    }


}
