/*
 * Registers the app's dependencies with Koin. The four HTTP manager objects are registered as
 * singletons, the data-layer classes as factories that build a fresh instance on every request,
 * and the ViewModels as definitions tied to an Android owner's lifetime. Each get() inside a
 * definition is filled at resolution time from another definition of the requested type, so a
 * missing or mismatched binding fails at runtime. Schedule classes and some ViewModels also take
 * caller-supplied values through Koin parameters.
 */
package com.welnefen.bugaboolite.di

import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataFactory
import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataSource
import com.welnefen.bugaboolite.data.repository.finfin.FinfinDataRepository
import com.welnefen.bugaboolite.data.repository.finfin.FinfinRepository
import com.welnefen.bugaboolite.data.repository.finfin.FinfinUseCase
import com.welnefen.bugaboolite.data.repository.live.LiveMatchDataFactory
import com.welnefen.bugaboolite.data.repository.live.LiveMatchDataSource
import com.welnefen.bugaboolite.data.repository.live.live_tv.TvLiveRepository
import com.welnefen.bugaboolite.data.repository.live.live_tv.TvLiveUseCase
import com.welnefen.bugaboolite.data.repository.live.schedul.ScheduleDataFactory
import com.welnefen.bugaboolite.data.repository.live.schedul.ScheduleDataSource
import com.welnefen.bugaboolite.data.repository.news.NewsDataFactory
import com.welnefen.bugaboolite.data.repository.news.NewsDataSource
import com.welnefen.bugaboolite.data.repository.original.OriginalContentDataRepository
import com.welnefen.bugaboolite.data.repository.original.OriginalContentRepository
import com.welnefen.bugaboolite.data.repository.original.OriginalContentUseCase
import com.welnefen.bugaboolite.data.repository.series.SeriesDataFactory
import com.welnefen.bugaboolite.data.repository.series.SeriesDataSource
import com.welnefen.bugaboolite.manager.BugabooHTTPManager
import com.welnefen.bugaboolite.manager.Ch7HTTPManager
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.manager.LiveHTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.viewmodel.CategoriesViewModel
import com.welnefen.bugaboolite.viewmodel.DramaViewModel
import com.welnefen.bugaboolite.viewmodel.FinfinViewModel
import com.welnefen.bugaboolite.viewmodel.LiveMatchViewModel
import com.welnefen.bugaboolite.viewmodel.NewsViewModel
import com.welnefen.bugaboolite.viewmodel.OriginalContentViewModel
import com.welnefen.bugaboolite.viewmodel.RelateViewModel
import com.welnefen.bugaboolite.viewmodel.ScheduleListingViewModel
import com.welnefen.bugaboolite.viewmodel.SeriesViewModel
import com.welnefen.bugaboolite.viewmodel.TvLiveViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class AppModule {
    /**
     * Declaring the module does nothing by itself; Koin resolves these definitions only after the
     * module is loaded into it.
     */
    val appModule: Module = module {
        // The registered value is the object itself, so every get() for this type returns that
        // same instance, and single adds no extra instance.
        single {
            HTTPManager
        }

        single {
            LiveHTTPManager
        }

        single {
            BugabooHTTPManager
        }

        single {
            Ch7HTTPManager
        }

        // A factory runs its lambda on every resolution, so two consumers never share a
        // SeriesDataFactory, and the get() argument is looked up again each time.
        factory {
            SeriesDataFactory(get())
        }

        factory {
            SeriesDataSource(get())
        }

        factory {
            NewsDataFactory(get())
        }

        factory {
            NewsDataSource(get())
        }

        factory {
            LiveMatchDataFactory(get())
        }

        factory {
            LiveMatchDataSource(get())
        }

        // Koin registers this under the interface type only, so a get() that asks for
        // FinfinRepository by its concrete type would not find this definition.
        factory<FinfinDataRepository> {
            FinfinRepository(get())
        }

        factory {
            FinfinUseCase(get())
        }

        factory {
            TvLiveRepository(get())
        }

        factory {
            TvLiveUseCase(get())
        }

        // Koin binds this under OriginalContentDataRepository only, so OriginalContentRepository
        // is not resolvable by its own type.
        factory<OriginalContentDataRepository> {
            OriginalContentRepository(get())
        }

        factory {
            OriginalContentUseCase(get())
        }

        factory {
            RelateDataFactory(get())
        }

        factory {
            RelateDataSource(get())
        }

        // Callers must pass parametersOf(date, callback) in this order; a missing or mistyped
        // parameter makes resolution fail at runtime, not at compile time.
        factory {
            (date: String, onStatusRefresh: CallBackInterface) ->
            ScheduleDataFactory(
                    get(),
                    date, onStatusRefresh
            )
        }

        // Koin matches the parameters by position, so each resolution builds a new
        // ScheduleDataSource tied to the date and callback supplied with that request.
        factory {
            (date: String, onStatusRefresh: CallBackInterface) ->
            ScheduleDataSource(
                    get(),
                    date, onStatusRefresh
            )
        }

        // Koin keeps one instance per ViewModelStoreOwner, so keyword is used only on first
        // creation; a later request from the same owner with another value returns the existing
        // instance.
        viewModel {  (keyword: String) ->
            DramaViewModel(get(),keyword)
        }

        // The Entry passed here is used only when the owner first creates this ViewModel; later
        // requests from the same owner return that instance.
        viewModel { (cat: Entry) ->
            CategoriesViewModel(get(),cat)
        }

        // This and the next parameterless ViewModels get their single dependency by type and live
        // as long as their ViewModelStoreOwner.
        viewModel { SeriesViewModel(get()) }

        viewModel { NewsViewModel(get()) }

        viewModel { LiveMatchViewModel(get()) }
        
        viewModel { FinfinViewModel(get()) }

        viewModel { OriginalContentViewModel(get()) }
	
	        viewModel { RelateViewModel(get()) }
	
	        viewModel { TvLiveViewModel(get()) }

        // Same parameter ordering rule as the schedule factories: date first, then callback.
        viewModel { (date: String, callBackInterface: CallBackInterface) ->
            ScheduleListingViewModel(
                    get(),
                    date, callBackInterface
            )
        }
    }
}
