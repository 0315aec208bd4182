/*
 * Groups the analytics string constants under Event: Key holds parameter names, Value holds screen
 * paths, and callers write AnalyticConstants.Event.Key.X or AnalyticConstants.Event.Value.X.
 */
package com.welnefen.bugaboolite.manager

object AnalyticConstants {
    // Events
    object Event {

        /**
         * Parameter names to pair with values when logging an event.
         */
        object Key {
            const val EVENT_ACTION = "event_action"
            const val EVENT_LABEL = "event_label"
            const val EVENT_CATEGORY = "event_category"
            const val CONTENT_TYPE = "content_type"
            const val CONTENT_ID = "content_id"
            const val CONTENT_TITLE = "content_title"
            const val PROJECT = "project"
        }

        object Value {
            const val BUGABOO_DETAIL = "/bugaboo_lite/detail/"
            const val BUGABOO_DRAMA = "/bugaboo_lite/drama"
            /**
             * Differs from BUGABOO_DRAMA only by its trailing slash, so keep the two apart when
             * matching.
             */
            const val BUGABOO_CATEGORY_DRAMA = "/bugaboo_lite/drama/"
            const val BUGABOO_LIVE = "/bugaboo_lite/live"
            const val BUGABOO_SERIES = "/bugaboo_lite/series"
            const val BUGABOO_NEWS = "/bugaboo_lite/news"
            const val BUGABOO_FINFIN = "/bugaboo_lite/finfin"
            const val BUGABOO_ORIGINALCONTENT = "/bugaboo_lite/originalcontent"
            const val BUGABOO_DETAIL_LIVE_MATCH = "/bugaboo_lite/detail/live_match"
        }
        /**
         * Sits directly under Event, outside both Key and Value.
         */
        const val BUGABOO_CATEGORY_GROUP_PAGE = "bugaboo_drama_page"
    }
}
