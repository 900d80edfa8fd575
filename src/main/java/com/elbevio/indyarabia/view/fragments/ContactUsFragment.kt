/*
 * Runs a contact screen: a form whose send button checks that all five fields are filled and that
 * the email looks like an address, then posts them through a Retrofit service and reports the
 * outcome in a toast, going back one screen on success. Tapping the phone or email text hands off
 * to the dialer or a mail app, and three icons each get a social click listener. The request's
 * subscription is kept in a field so onDestroyView can cancel it. The screen's title is posted to
 * a view model shared across the activity.
 */
package com.elbevio.indyarabia.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.SignalResult
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.PostMessage
import com.elbevio.indyarabia.utils.SocialClick
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject

class ContactUsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    /**
     * Set on each send and read only by onDestroyView to dispose it; it stays null until the first
     * send.
     */
    private var sending: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, not to this fragment, so the same SectionViewModel instance is
        // shared with the activity and its other fragments.
        sectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.contact_us, container, false)

        val firstName = view.findViewById<EditText>(R.id.first_name)
        val lastName = view.findViewById<EditText>(R.id.last_name)
        val phone = view.findViewById<EditText>(R.id.phone_number)
        val email = view.findViewById<EditText>(R.id.email)
        val msg = view.findViewById<EditText>(R.id.message)
        val send = view.findViewById<TextView>(R.id.send)
        val progressBar = view.findViewById<ProgressBar>(R.id.pb)
        // Looked up from the activity's nav host, so popBackStack after a successful send acts on
        // the app-wide controller.
        val nav = Navigation.findNavController(requireActivity(), R.id.nav_controller)

        val facebook = view.findViewById<ImageView>(R.id.facebook)
        // The three icons share one listener type and differ only in the key string passed with
        // the activity.
        facebook.setOnClickListener(SocialClick(requireActivity(), "facebook"))

        val instagram = view.findViewById<ImageView>(R.id.instagram)
        instagram.setOnClickListener(SocialClick(requireActivity(), "instagram"))

        val twitter = view.findViewById<ImageView>(R.id.twitter)
        twitter.setOnClickListener(SocialClick(requireActivity(), "twitter"))

        send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val fName = firstName.text.toString()
                val lName = lastName.text.toString()
                val phoneNumber = phone.text.toString()
                val mail = email.text.toString()
                val message = msg.text.toString()
                // The checks run in order: any empty field gives the missing-data toast before the
                // email is looked at. Only length is tested, so a field holding just a space
                // passes.
                if (fName.isNotEmpty() && lName.isNotEmpty() && phoneNumber.isNotEmpty() && mail.isNotEmpty() && message.isNotEmpty()
                ) {
                    if (isEmailValid(mail)) {
                        progressBar.visibility = View.VISIBLE
                        // A new service is built on each press, with its base URL taken from
                        // resources. The spinner shown just above is hidden again in both the
                        // result callback and the error callback.
                        val service = ServiceFactory.createRetrofitService(PostMessage::class.java, getString(R.string.post_url))
                        // The call runs on a fresh thread and its callbacks run on the main
                        // thread, which the view and toast updates inside them need.
                        sending = service.sendMessage(fName, lName, mail, phoneNumber, message).subscribeOn(Schedulers.newThread())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe(Consumer<SignalResult> { signalResult ->
                                val status = signalResult.status
                                progressBar.visibility = View.GONE
                                // Getting a reply is not enough: only status true counts as
                                // success, and false shows the same failed toast as a network
                                // error.
                                if (status) {
                                    nav.popBackStack()
                                    Toast.makeText(requireContext(), getString(R.string.success), Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }, Consumer<Throwable> { error ->
                                error.printStackTrace()
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), getString(R.string.failed), Toast.LENGTH_SHORT).show()
                            })
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.email_error), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.missing_data_error), Toast.LENGTH_SHORT).show()
                }
            }
        })

        val number = view.findViewById<TextView>(R.id.number)
        number.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", getString(R.string.phone_number), null))
                startActivity(intent)
            }
        })

        val mail = view.findViewById<TextView>(R.id.mail)
        mail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_SENDTO with a mailto URI limits the targets to mail apps, and the chooser
                // lets the user pick one.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null))
                startActivity(Intent.createChooser(intent, "Send email..."))
            }
        })

        // postValue delivers the title on the main thread later, so observers see it only after
        // this method returns.
        sectionViewModel.data.postValue(getString(R.string.get_in_touch))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply that comes after the screen is left must not touch it or go back once more.
        sending?.dispose()
    }

    // Simple address shape check, case-insensitive top-level domain of 2 letters or more
    fun isEmailValid(email: String): Boolean {
        return Pattern.compile(
            "^[\\w.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE
        ).matcher(email).matches()
    }
}
