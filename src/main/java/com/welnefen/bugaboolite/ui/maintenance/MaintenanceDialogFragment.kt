/*
 * Shows a full-screen maintenance notice that cannot be cancelled, with its text taken from a
 * Firebase Remote Config JSON value. onCreateDialog builds the transparent full-screen window.
 * onCreateView reads the config string and parses it with Gson into an InformationDao. It then
 * fills the title, subtitles, start and end period, link and footer views over a blurred
 * background image. Tapping the link text opens it with an ACTION_VIEW intent, and the close
 * button is hidden, so nothing in this view dismisses the dialog.
 */
package com.welnefen.bugaboolite.ui.maintenance

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.model.InformationDao
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ch7.bbtvlibrary.utils.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import jp.wasabeef.glide.transformations.BlurTransformation

class MaintenanceDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "MaintenanceDialogFragme"
    }

    /**
     * Pattern used for both ends of the maintenance period: day/month/year, a colon, then 24-hour
     * time followed by a trailing literal character.
     */
    private val timePattern = "dd/MM/yyyy : HH:mm น"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // get fullscreen dialog
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // make the background transparent
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        // Turning off cancelable means back presses and touches outside the dialog do not dismiss
        // it.
        this.isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_maintenance_dialog, container, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title)
        val tvSubTitle2 = view.findViewById<TextView>(R.id.tv_sub_title2)
        val tvStartDate = view.findViewById<TextView>(R.id.tv_start_date)
        val tvLink = view.findViewById<TextView>(R.id.tv_link)
        val tvFooter = view.findViewById<TextView>(R.id.tv_footer)
        val btnClose = view.findViewById<Button>(R.id.btn_close)
        val background = view.findViewById<ImageView>(R.id.bg_bugaboo_app)
        val layoutLink = view.findViewById<RelativeLayout>(R.id.layout_link)

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


        //information firebase
        val infoFirebaseText = context?.let {
            // The remote config key is itself read from a string resource; without an attached
            // context the text falls back to empty, which the parse below turns into a default
            // InformationDao.
            firebaseRemoteConfig.getString(it.getString(R.string.information))
        } ?: ""
        Logger.d(TAG, "firebase information $infoFirebaseText")

        val gson = Gson()
        // Maps the remote config JSON onto the title, subtitle, date, link and footer fields shown
        // below. An empty or malformed value leaves the fields at their defaults.
        var infoFirebaseModel: InformationDao = try {
            gson.fromJson(infoFirebaseText, InformationDao::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: InformationDao()

        // The blurred background is only loaded while the fragment has a context.
        if (context != null) {
            Glide.with(context!!)
                .load(R.drawable.bg_bugaboo_lite_app)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
                .into(background)
        }

        tvTitle.text = infoFirebaseModel.title
        tvSubTitle.text = infoFirebaseModel.subTitle
        tvSubTitle2.text = infoFirebaseModel.subTitle2

        // Formats with the device's default locale and time zone.
        val formatter = SimpleDateFormat(this.timePattern)
        // The stored dates are in seconds; multiplying by 1000L gives Long milliseconds, e.g. 90
        // becomes 90000.
        val startTime = Date(infoFirebaseModel.stratDate * 1000L)
        val endTime = Date(infoFirebaseModel.endDate * 1000L)

        val startTimeString = formatter.format(startTime)


        val endTimeString = formatter.format(endTime)
        // Both formatted times fill the two arguments of the start_time_to_end_time resource.
        tvStartDate.text =
            this.resources.getString(R.string.start_time_to_end_time, startTimeString, endTimeString)
        tvLink.text = infoFirebaseModel.link
        tvFooter.text = infoFirebaseModel.footer

        tvLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Logger.i(TAG, "onPressed: ${layoutLink.isPressed}")

                // Marks the surrounding link layout as pressed before the link is opened, so the
                // row shows its pressed state.
                layoutLink.isPressed = true

                // With no link, the tap launches nothing.
                if (infoFirebaseModel.link != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(infoFirebaseModel.link)))
                }

            }
        })

            // Hiding close, together with isCancelable = false, leaves no control in this view
            // that closes the dialog.
            btnClose.visibility = View.GONE



        return view
    }

}
