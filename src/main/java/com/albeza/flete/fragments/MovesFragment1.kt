/*
 * Lists move requests fetched through FleteNetworkHelper, either past or current ones depending on
 * the PREVIOUS argument, in pages of LIMIT items. Each fetch clears both lists, filters the
 * response by status into requests, copies the first page into paginatedRequests and builds a
 * fresh MovesAdapter1 over it. The adapter's load-more callback appends the next slice of requests
 * and reports the inserted range. Selection and removal events trigger a full refetch, which
 * resets paging to the first page.
 */
package com.albeza.flete.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.adapters.MovesAdapter1
import com.albeza.flete.databinding.FragmentMovesBinding
import com.albeza.flete.eventbus.EventRequestRemoved
import com.albeza.flete.eventbus.EventRequestSelected
import com.albeza.flete.models.Request
import com.albeza.flete.web.FleteNetworkHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovesFragment1() : BaseFragment() {
    private var fragmentMovesBinding: FragmentMovesBinding? = null
    private var isPrevious = false
    /**
     * requests holds every filtered result, while paginatedRequests is the prefix the adapter
     * shows and grows by LIMIT on each load-more.
     */
    private val requests: MutableList<Request> = ArrayList()
    private val paginatedRequests: MutableList<Request> = ArrayList()
    private var movesAdapter1: MovesAdapter1? = null
    /**
     * Total filtered count, used by loadMoreData as the end bound of the final page.
     */
    private var endPoint = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentMovesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_moves, container, false)
        // Without arguments no fetch happens; newInstance always sets them.
        if (arguments != null) {
            isPrevious = requireArguments().getBoolean(PREVIOUS)
            getRequests()
        }
        return fragmentMovesBinding!!.root
    }

    private fun getRequests() {
        FleteNetworkHelper.getInstance(activity).getRequestList(
            isPrevious,
            object : ParsedRequestListener<List<Request>> {
                override fun onResponse(response: List<Request>?) {
                    // Clearing first keeps a refetch from duplicating entries; with 3 filtered
                    // results the first page is loadMoreData(0, 3).
                    requests.clear()
                    paginatedRequests.clear()
                    loadRequests(response!!)
                    loadMoreData(
                        0,
                        if (requests.size <= LIMIT) requests.size else LIMIT
                    )
                    setAdapter()
                }

                override fun onError(anError: ANError?) {
                }
            })
    }

    private fun setAdapter() {
        // The previous adapter's scroll listener goes with it.
        fragmentMovesBinding!!.rvMoves.clearOnScrollListeners()
        movesAdapter1 = MovesAdapter1(
            activity,
            paginatedRequests,
            isPrevious,
            fragmentMovesBinding!!.rvMoves,
            activity
        )
        movesAdapter1!!.setOnLoadMore {
            val start = paginatedRequests.size
            loadMoreData(
                paginatedRequests.size,
                paginatedRequests.size + LIMIT
            )
            // With 10 shown and 25 total, start is 10, ten items are appended and the range (10,
            // 10) is reported on a later main-thread pass.
            fragmentMovesBinding!!.rvMoves.post {
                movesAdapter1!!.notifyItemRangeInserted(
                    start,
                    paginatedRequests.size - start
                )
            }
        }
        fragmentMovesBinding!!.rvMoves.adapter = movesAdapter1
    }

    /**
     * Both handlers are sticky, so an event posted before registration is still delivered when the
     * fragment registers; each delivery refetches the whole list.
     */
    @Subscribe(sticky = true,
               threadMode = ThreadMode.MAIN)
    fun onRequestSelected(event: EventRequestSelected) {
        getRequests()
    }

    @Subscribe(sticky = true,
               threadMode = ThreadMode.MAIN)
    fun onRequestRemoved(event: EventRequestRemoved) {
        getRequests()
    }

    private fun loadMoreData(
        start: Int,
        end: Int
    ) {
        // The slice ends at end only while lastIndex exceeds it, else at endPoint: with 25
        // requests, (10, 20) adds items 10 to 19, (20, 30) adds 20 to 24, and a later (25, 35)
        // adds nothing.
        paginatedRequests.addAll(
            requests.subList(
                start,
                if (requests.lastIndex > end) end else endPoint
            )
        )
    }

    private fun loadRequests(response: List<Request>) {
        // Previous moves keep statuses "4", "5" and "8", current ones keep "0", "1" and "2", and
        // any other status is dropped.
        if (isPrevious) {
            val newList =
                response.filter { it.status == "4" || it.status == "5" || it.status == "8" }
            requests.addAll(newList)
        } else {
            val newList =
                response.filter { it.status == "0" || it.status == "2" || it.status == "1" }
            requests.addAll(newList)
        }
        if (requests.isEmpty()) {
            fragmentMovesBinding!!.tvNoData.visibility = View.VISIBLE
        } else {
            fragmentMovesBinding!!.tvNoData.visibility = View.GONE
        }
        endPoint = requests.size
    }

    companion object {
        val PREVIOUS = "previous"
        const val LIMIT = 10
        fun newInstance(isPrevious: Boolean): MovesFragment1 {
            val fragment =
                MovesFragment1()
            val args = Bundle()
            args.putBoolean(PREVIOUS, isPrevious)
            fragment.arguments = args
            return fragment
        }
    }
}
