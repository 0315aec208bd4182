/*
 * Displays the entries of one category. onViewCreated sets up the view, and loading starts only in
 * setCategoriesObservable, which runs when the entry animation ends and again on each tap of the
 * try-again text. That method gets a CategoriesViewModel through Koin, passing the navigation
 * entry and this fragment as parameters. It then sends the view model's paged list to the adapter,
 * its network state to the adapter's loading footer and the failure layout, and its initial state
 * to the binding. Banner ads are added afterwards when the device reports the HMS service type.
 */
package com.welnefen.bugaboolite.ui.category

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentCategoriesBinding
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.viewmodel.CategoriesViewModel
import com.welnefen.huaweimobileservices.Ads.BannerAds
import com.welnefen.huaweimobileservices.HMSCheckSupported
import com.welnefen.huaweimobileservices.SupportedType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class CategoriesFragment : BaseFragment<FragmentCategoriesBinding>(), CallBackInterface {

    /**
     * navArgs reads these through CategoriesFragmentArgs.fromBundle, which throws if entry or page
     * is missing or null.
     */
    private val args: CategoriesFragmentArgs by navArgs()
    /**
     * Created in onViewCreated, and the observers in setCategoriesObservable use it, so that
     * method must run after the view exists.
     */
    lateinit var adapter: CategoriesAdapter

    override fun getLayoutId() = R.layout.fragment_categories

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CategoriesAdapter(args.page)
        setToolbar(args.entry.category_name, 0)
        setBackArrowToolbar(true, R.drawable.arrow_back1)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The RecyclerView is connected through the binding's layoutManager and adapter variables,
        // not set on the view directly.
        dataBinding.apply {
            layoutManager = linearLayoutManager
            // Inside apply, adapter names the binding's own property, so the fragment's field has
            // to be qualified.
            adapter = this@CategoriesFragment.adapter
        }

        initTracking("/bugaboo_lite/drama/${args.entry.title}")
        initView()
    }

    private fun initView() {
        // Stays hidden until networkState delivers a Result.Error.
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE

        dataBinding.txtTryAgain.setOnClickListener {
            setCategoriesObservable()
        }
    }

    private fun setCategoriesObservable() {
        // Each call resolves the view model with inject, using the category entry and this
        // fragment as its parameters.
        val viewModel: CategoriesViewModel by inject {
            parametersOf(args.entry,this)
        }
        viewModel.initialState.observe(viewLifecycleOwner, Observer {
            Timber.d("networkState $it")
            // True only while the initial state is Result.Loading.
            dataBinding.initialState = it is Result.Loading
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            Timber.d("networkState $it")
            // A Loading result shows the adapter footer. An Error shows the failure layout with
            // its try-again text, and any other result hides it.
            adapter.setState(it is Result.Loading)
            dataBinding.layoutLoadFail.visibility = if(it is Result.Error) View.VISIBLE else View.INVISIBLE
        })

        viewModel.categoriesPagedList.observe(viewLifecycleOwner, Observer{
            // submitList diffs the new paged list against the previous one using the adapter's
            // EntryDiffCallback.
            adapter.submitList(it)
        })

        initAds(mContext)
    }

    override fun onAnimationEnded() {
        super.onAnimationEnded()
        setCategoriesObservable()
    }

    private fun initAds(context: Context) {
        when {
            // Banner ads are added only when serviceAPI returns the HMS ordinal; the GMS ordinal
            // and any other value add nothing.
            HMSCheckSupported.serviceAPI(context) != SupportedType.GMS.ordinal -> {
                if (HMSCheckSupported.serviceAPI(context) == SupportedType.HMS.ordinal) {
                    initBannerAds()
                }
            }
        }
    }

    private fun initBannerAds() {
        val bannerAds = BannerAds(requireContext())
        bannerAds.init()
        // The banner is added to frame_banner_ads in this fragment's view, and requireView throws
        // if that view no longer exists.
        requireView().findViewById<FrameLayout>(R.id.frame_banner_ads).addView(bannerAds)
    }
}
