/*
 * Collects a problem report from a form, checks that every field is filled, that a real type is
 * chosen and that the email is well formed, then posts it through a Retrofit service and reports
 * the outcome with toasts. The request runs off the main thread and its reply is handled on the
 * main thread; a true status pops this screen off the navigation back stack. sectionViewModel must
 * be set in onCreate before onCreateView, which posts this screen's title into it.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.PostMessage
import com.elbevio.indyarabia.utils.SocialClick
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Inject

class ReportBugFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel : SectionViewModel
    /**
     * Holds the subscription of the latest send so onDestroyView can cancel it.
     */
    private var sending: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_report_bug, container, false)
        var firstName: EditText = root.findViewById(R.id.first_name)
        var lastName: EditText = root.findViewById(R.id.last_name)
        var phoneNumber: EditText = root.findViewById(R.id.phone_number)
        var email: EditText = root.findViewById(R.id.email)
        var message: EditText = root.findViewById(R.id.message)
        var send: TextView = root.findViewById(R.id.send)
        var pb: ProgressBar = root.findViewById(R.id.pb)
        var problemType: Spinner = root.findViewById(R.id.problem_type)

        val facebook = root.findViewById<ImageView>(R.id.facebook)
        facebook.setOnClickListener(SocialClick(activity!!, "facebook"))

        val instagram = root.findViewById<ImageView>(R.id.instagram)
        instagram.setOnClickListener(SocialClick(activity!!, "instagram"))

        val twitter = root.findViewById<ImageView>(R.id.twitter)
        twitter.setOnClickListener(SocialClick(activity!!, "twitter"))
        var typesString = arrayListOf<String>()
        // Looked up from the activity before any click, so the reply callback pops the back stack
        // of that navigation host.
        val navController = Navigation.findNavController(activity!!, R.id.nav_controller)
        // empty first entry stands for "no type selected"
        typesString.add(0, "")
        typesString.add("تقنية")
        typesString.add("تحريرية")
        // The same typesString list backs the spinner and is indexed later by the selected
        // position, so spinner positions and list indices stay equal, with position 0 being the
        // empty entry.
        var adapter : ArrayAdapter<String?> = ArrayAdapter<String?>(context!!, R.layout.spinner_problem_item, typesString as List<String?>)
        problemType.adapter = adapter

        send.setOnClickListener {
            val fName = firstName.text.toString()
            val lName = lastName.text.toString()
            val number = phoneNumber.text.toString()
            val mail = email.text.toString()
            val msg = message.text.toString()

            // Position 0 is the empty entry, so it counts as missing: with every text field filled
            // but the spinner left at 0, only the missing-data toast is shown.
            if (fName.isEmpty() || lName.isEmpty() || number.isEmpty() || mail.isEmpty() || msg.isEmpty() || problemType.selectedItemPosition == 0) {
                Toast.makeText(context!!, getString(R.string.missing_data_error), Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (isEmailValid(mail)) {
                    pb.visibility = View.VISIBLE
                    // A service is built for each tap from the post_url base; sendBug gets the
                    // type string at the selected position, so position 1 sends the first real
                    // type.
                    val postMessageObservable =
                        ServiceFactory.createRetrofitService<PostMessage>(
                            PostMessage::class.java,
                            getString(R.string.post_url)
                        ).sendBug(typesString[problemType.selectedItemPosition], fName, lName, mail, number, msg)

                    // subscribeOn moves the network call to a new thread; observeOn brings the
                    // result back to the main thread so views and toasts can be touched.
                    sending = postMessageObservable
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {status ->
                                val sent = status.status
                                // The progress bar is hidden whatever the status is.
                                pb.visibility = View.GONE
                                if(sent) {
                                    navController.popBackStack()
                                    Toast.makeText(context!!, getString(R.string.success), Toast.LENGTH_SHORT).show()
                                }else {
                                    Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()
                                }
                            },
                        {
                            // Network or parsing errors end here and get the same failure toast as
                            // a false status.
                            it.printStackTrace()
                            pb.visibility = View.GONE
                            Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()
                        }
                        )

                } else {
                    Toast.makeText(context!!, getString(R.string.email_error), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        // postValue hands the title to the main thread, so observers of the shared model receive
        // it shortly after, not at once.
        sectionViewModel.data.postValue(getString(R.string.report_problem))
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply that comes after the screen is left must not touch it or go back once more.
        sending?.dispose()
    }

    fun isEmailValid(email: String): Boolean {
        val expression = "^[\\w.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
        val pattern: Pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }
}
