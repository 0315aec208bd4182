/*
 * Drives the app's view models and Retrofit service directly against the server that
 * AppServer.use() sets up once per class, with no screen involved. Each test resolves a view model
 * through koin(), passing its constructor parameters, then waits on one of its LiveData values
 * with await() or scrolled(). Both helpers pump the Robolectric main looper in short steps,
 * because paged lists and results reach the test only through tasks posted to the main thread.
 * resetApp() runs after every test.
 */
package com.welnefen.bugaboolite

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.welnefen.bugaboolite.di.AppModule
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.ScheduleEntry
import com.welnefen.bugaboolite.result.Result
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data layer as the app joins it: Koin's module, the view models, the real Retrofit managers. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        @BeforeClass @JvmStatic fun server() = AppServer.use()
    }

    /** MainApplication started Koin with the app's module. */
    @After fun noKoin() = resetApp()

    /**
     * Resolves T from Koin's global context and hands p over as the definition's parameters, so
     * koin<DramaViewModel>("x") builds a drama model searching for "x"; with no arguments the
     * parameter list is empty.
     */
    private inline fun <reified T : Any> koin(vararg p: Any): T = GlobalContext.get().get { parametersOf(*p) }

    /**
     * Runs the main looper's queued tasks, then sleeps 5 ms, until ms have passed; the do-while
     * idles at least once even for ms = 0, and the sleeps give background network threads time to
     * post their results.
     */
    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } while (System.currentTimeMillis() < end)
    }

    /**
     * Observes forever and keeps only the latest value, returning the first one for which done is
     * true; it fails with the last value seen once 10 s pass, and a null value never ends the wait
     * because null?.let gives null, not true.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (value?.let(done) != true) {
            check(System.currentTimeMillis() < end) { "no answer, last $value" }
            idle(5)
        }
        return value!!
    }

    /** The paged list after scrolling to its end. */
    private fun LiveData<PagedList<Entry>>.scrolled(): List<Entry> {
        // Asking for the last index makes the paged list load the page after it; the idle() that
        // follows gives that load 300 ms to land before toList() takes the snapshot.
        val list = await { it.isNotEmpty() }
        list.loadAround(list.size - 1)
        idle()
        return list.toList()
    }

    @Test fun dramaPagesEachItemOnceAndSearchFiltersByName() {
        val dramas = koin<DramaViewModel>("").dramaPagedList.scrolled()
        // Equal only if no category_id occurs twice, so an item repeated where two pages meet
        // would fail here.
        assertEquals(dramas.map { it.category_id }.distinct(), dramas.map { it.category_id })

        // Takes the last space-separated word of the second item's name, so a name such as "Rain
        // Garden" yields "Garden" as the keyword.
        val word = dramas[1].category_name.split(" ").last()
        val found = koin<DramaViewModel>(word).dramaPagedList.scrolled()
        assertTrue(dramas[1] in found && found.all { word in it.category_name })
        // The list is awaited once only so that paging starts; initialState is set by that first
        // load.
        val none = koin<DramaViewModel>("no such name").apply { dramaPagedList.await() }
        assertEquals(Result.Empty, none.initialState.await { it != Result.Loading })
    }

    @Test fun dramaSearchingTakesTheKeywordSetSince() {
        val drama = koin<DramaViewModel>("")
        val word = drama.dramaPagedList.scrolled()[1].category_name.split(" ").last()
        drama.keywordTxtSearch = word
        drama.searching()
        // dramaPagedList is read again after searching(), so the list checked is the one built for
        // the new keyword and not the earlier unfiltered one.
        val found = drama.dramaPagedList.scrolled()
        assertTrue(found.isNotEmpty() && found.all { word in it.category_name })
    }

    /** Past the first load (30) into a second page: each entry of the whole feed once, in order. */
    @Test fun seriesAndNewsPageTheirFeeds() {
        val api = HTTPManager.serviceApi
        val series = koin<SeriesViewModel>("").seriesPagedList.scrolled()
        // The reference is the whole feed fetched in one request, with 0 and 100 as its paging
        // arguments.
        val allSeries = api.getSeries(Utils.getApiPlatform(), 0, 100).execute().body()!!.feed!!.entry!!
        // More than 30 entries means the paged list had to fetch a second page to match the
        // reference.
        assertTrue(allSeries.size > 30)
        assertEquals(allSeries.map { it.category_id }, series.map { it.category_id })
        val news = koin<NewsViewModel>("").newsPagedList.scrolled()
        val allNews = api.getNews(Utils.getApiPlatform(), 0, 100).execute().body()!!.feed!!.entry!!
        assertTrue(allNews.size > 30)
        assertEquals(allNews.map { it.entry_id }, news.map { it.entry_id })
    }

    @Test fun liveMatchesFinfinAndOriginalCarryAdMarkers() {
        // Indices of entries whose type is "ADS"; the !! assumes the list holds no placeholder
        // nulls.
        fun ads(list: List<Entry?>) = list.indices.filter { list[it]!!.entry_type?.type == "ADS" }
        // An ad before every 4th entry: at 4, 9, ... of the list with ads.
        fun every5th(list: List<Entry?>) = list.indices.filter { it % 5 == 4 }.also { assertTrue(it.isNotEmpty()) }
        // Only the first load is awaited, so the ad positions are checked within that load.
        val matches = koin<LiveMatchViewModel>("").liveMatchPagedList.await { it.isNotEmpty() }
        assertEquals(every5th(matches), ads(matches))

        val finfin = koin<FinfinViewModel>("")
        // getFinfin() starts the request, and its result arrives in the LiveData property of the
        // same name.
        finfin.getFinfin()
        val finex = (finfin.getFinfin.await { it is Result.Success } as Result.Success).data.finfin!!
        assertEquals(every5th(finex), ads(finex))

        val original = koin<OriginalContentViewModel>("")
        original.getOriginalContent()
        val shows = (original.getOriginalContent.await { it is Result.Success } as Result.Success).data.original!!
        // Original content has at least five entries, enough for an ad slot at index 4, yet has no
        // ads at all.
        assertTrue(shows.size >= 5 && ads(shows).isEmpty())
    }

    @Test fun categoryContentByFeedGroupByContentIdAndRelated() {
        val dramas = koin<DramaViewModel>("").dramaPagedList.await { it.isNotEmpty() }
        // An entry with a non-empty video group is expected to list seasons, while one with an
        // empty group lists its own episodes.
        val grouped = dramas.first { it!!.category_video_group != "" }!!
        val seasons = koin<CategoriesViewModel>(grouped).categoriesPagedList.await { it.isNotEmpty() }
        val single = dramas.first { it!!.category_video_group == "" }!!
        val episodes = koin<CategoriesViewModel>(single).categoriesPagedList.await { it.isNotEmpty() }
        assertTrue(seasons.all { it.video_list != "" } && episodes.all { it.category_id == single.category_id })

        val season = seasons.first { it!!.video_list != "" }!!
        val relate = koin<RelateViewModel>()
        relate.getRelate(season, arrayListOf())
        val related = relate.relateDramaPagedList.await { it.isNotEmpty() }
        // video_list holds "|"-separated entry ids, e.g. "1001|1002" gives ["1001", "1002"]; both
        // sides are sorted, so the related list must carry exactly those ids in any order.
        assertEquals(season.video_list.split("|").sorted(), related.map { it.entry_id.toString() }.sorted())
    }

    @Test fun liveStreamAndTodaysScheduleWithTheProgrammeOnNow() {
        val tv = koin<TvLiveViewModel>()
        tv.getTvLive()
        val channels = (tv.getTvLiveStreaming.await { it is Result.Success } as Result.Success).data.list!!
        assertTrue(channels.isNotEmpty() && channels[0].title != "")

        var onNow: ScheduleEntry? = null
        val callback = object : CallBackInterface {
            override fun onDataLiveNowCallBack(entry: ScheduleEntry) { onNow = entry }
        }
        // The predicate ignores the list and waits for the callback, since the programme on now
        // arrives only through onDataLiveNowCallBack.
        val later = koin<ScheduleListingViewModel>(Utils.CurrentDate(), callback).schedulePagedList.await { onNow != null }
        val now = Utils.CurrentTimeSecond()
        // Times are in seconds: the programme on now began at or before now, and every entry in
        // the list starts after it, so the list holds only later programmes.
        assertTrue(onNow!!.entry_date <= now && later.all { it.entry_date > now })
    }

    @Test fun thaiDatesTakeTheBuddhistYearInBothYearForms() {
        // Calendar months are zero-based, so 2 gives the third month, shown below as "03";
        // dividing by 1000 turns milliseconds into epoch seconds.
        val epoch = java.util.Calendar.getInstance().apply { clear(); set(2024, 2, 5, 14, 30) }.timeInMillis / 1000
        // The Thai year is the Gregorian year plus 543, in the four-digit form and in "yy" alike,
        // where the two digits come from the Thai year.
        assertEquals("05/03/2567 14:30", Utils.longDateToFormatTH(epoch, "dd/MM/yyyy HH:mm"))
        assertEquals("05/03/67", Utils.longDateToFormatTH(epoch, "dd/MM/yy"))
    }

    @Test fun serverErrorGivesFailedState() {
        var failed = false
        val callback = object : CallBackInterface {
            override fun onStateLoadData(load: Boolean) { failed = !load }
        }
        // "no date" is not a date the schedule accepts, so the load fails and
        // onStateLoadData(false) sets failed.
        val schedule = koin<ScheduleListingViewModel>("no date", callback).apply { schedulePagedList.await() }
        assertTrue(schedule.initialState.await { it != Result.Loading } is Result.Error && failed)
        val missing = koin<CategoriesViewModel>(Entry(category_video_group = "no-such-group"))
            .apply { categoriesPagedList.await() }
        // A category's failure shows up in networkState and not initialState, unlike the schedule
        // above.
        assertTrue(missing.networkState.await { it != Result.Loading } is Result.Error)
    }
}
