/*
 * Runs a report form in which the user enters five text fields, picks a section from a spinner and
 * attaches one to five images, then posts everything as one multipart request. Section names come
 * from an activity-scoped SectionViewModel and are stored in sectionNames, with a blank
 * placeholder at index 0. Images are picked through a chooser intent and arrive in
 * onActivityResult. They are added to images and shown in a horizontal thumbnail list whose
 * adapter calls back into remove. On send, each image is recompressed into a temporary copy and
 * uploaded through RxJava. Any upload still running is disposed when the view is destroyed.
 */
package com.elbevio.indyarabia.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.PostMessage
import com.elbevio.indyarabia.utils.CompressImage
import com.elbevio.indyarabia.utils.ExifUtils
import com.elbevio.indyarabia.utils.GetFullPath
import com.elbevio.indyarabia.utils.ImageUploadListener
import com.elbevio.indyarabia.utils.PermissionUtil
import com.elbevio.indyarabia.utils.REQUEST_STORAGE
import com.elbevio.indyarabia.view.adapters.ImageHorizontalListing
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements RemoveImage so the thumbnail adapter can ask this fragment to drop an image by
 * position.
 */
class IReportFragment :  DaggerFragment(),  ImageHorizontalListing.RemoveImage{
    private lateinit var sectionViewModel: SectionViewModel
    private lateinit var mainLayout: LinearLayout
    private var path: String? = null
    /**
     * A 0/1 flag read and set only in the storage-permission callback, so that one result opens
     * the picker no more than once.
     */
    private var pickerOpened = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private val PICK_IMAGE = 1
    private var imageAdapter: ImageHorizontalListing? =null
    private lateinit var imageListing: RecyclerView
    /**
     * Holds the subscription of the most recent upload, so onDestroyView can dispose it; a second
     * send replaces the reference.
     */
    private var sending: Disposable? = null

    /**
     * The originals the user picked, in order; indices here match the adapter positions that
     * remove receives.
     */
    val images = ArrayList<File>()
    /**
     * Filled by the sections observer; index 0 is the blank placeholder, so the spinner position
     * indexes this list directly.
     */
    val sectionNames = ArrayList<String>()
    val parts = ArrayList<MultipartBody.Part>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the hosting activity, so it is shared with anything else that
        // gets SectionViewModel from that activity; it must exist before onCreateView reads it.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ireports, container, false)
        val pb = view.findViewById<ProgressBar>(R.id.pb)
        val spinner = view.findViewById<Spinner>(R.id.report_type)

        // postValue hands the string to the shared data LiveData asynchronously on the main
        // thread.
        sectionViewModel.data.postValue(getString(R.string.ireports))
        imageListing = view.findViewById(R.id.image_listing)

        // Thumbnails scroll sideways, not reversed.
        imageListing.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)

        mainLayout = view.findViewById(R.id.main_layout)
        val thanksLayout = view.findViewById<LinearLayout>(R.id.thanks_layout)
        val imageLayout = view.findViewById<LinearLayout>(R.id.images_layout)
        val firstName = view.findViewById<EditText>(R.id.first_name)
        val lastName = view.findViewById<EditText>(R.id.last_name)
        val phoneNumber = view.findViewById<EditText>(R.id.phone_number)
        val email = view.findViewById<EditText>(R.id.email)
        val report = view.findViewById<EditText>(R.id.report)
        val send = view.findViewById<TextView>(R.id.send)
        send.setOnClickListener{
            val firstNameString = firstName.text.toString()
            val lastNameString = lastName.text.toString()
            val phoneNumberString = phoneNumber.text.toString()
            val emailString = email.text.toString()
            val attachments = ArrayList<MultipartBody.Part>()
            val comments = report.text.toString()

            // All five text fields, a section (not the placeholder, and a list must have loaded) and
            // at least one image are required; any gap shows the missing-data toast and nothing is
            // sent.
            if(firstNameString.isNotEmpty() && lastNameString.isNotEmpty() && phoneNumberString.isNotEmpty()
                && emailString.isNotEmpty() && comments.isNotEmpty()
                && spinner.selectedItemPosition>0 && images.isNotEmpty()
            ){
               // The email format is checked only after every required field is present, so an
               // empty email gets the missing-data toast, not the email error.
               if(isEmailValid(emailString)) {
                   pb.visibility = View.VISIBLE
                   // Each image is downsampled and rotated from its EXIF data, then written to a
                   // new randomly named file under DCIM so the upload carries the compressed bytes
                   // rather than the original; these copies are deleted once the request ends.
                   val copies = ArrayList<File>()
                   for(image in images){
                       // Decodes a downsampled bitmap, then rotates it using the EXIF data read
                       // from the original path before turning it into bytes.
                       val bitmap = CompressImage.decodeSampledBitmap(image,800,400)
                       val bytes = CompressImage.getBytesFromBitmap(ExifUtils.rotateBitmap(image.path, bitmap))
                        //creating a file
                        val file = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .toString() + "/upload" + UUID.randomUUID().toString() + ".png"
                        )
                        // The copy is recorded before writing, so a partly written file is still
                        // deleted on failure or after the request.
                        copies.add(file)
                        try {
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            FileOutputStream(file).use { it.write(bytes) }
                        } catch (e: IOException) {
                            // Nothing is sent without every image.
                            e.printStackTrace()
                            copies.forEach { it.delete() }
                            pb.visibility = View.GONE
                            Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }


                       // The part streams the compressed copy, but its file name is the original
                       // image's name, so the server sees the names the user picked.
                       val requestBody = RequestBody.create(MediaType.parse("image/*"), file)


                       val attachment = MultipartBody.Part.createFormData(
                           "attachment[]",
                           image.name, requestBody
                       )
                       attachments.add(attachment)
                   }

                   // A Retrofit service is built on every send, using the base URL from resources.
                   val  instance: PostMessage = ServiceFactory.createRetrofitService(PostMessage::class.java,  getString(R.string.post_url))
                      // The position is already known to be above 0, so this reads a real section
                      // name; the six text parts are passed in the order sendReport declares them.
                      sending = instance.sendReport(
                          RequestBody.create(MediaType.parse("text"),sectionNames[spinner.selectedItemPosition]),
                          RequestBody.create(MediaType.parse("text"),firstNameString),
                          RequestBody.create(MediaType.parse("text"),lastNameString),
                          RequestBody.create(MediaType.parse("text"),emailString),
                          RequestBody.create(MediaType.parse("text"),phoneNumberString),
                          RequestBody.create(MediaType.parse("text"),comments),
                          attachments
                      )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { copies.forEach { it.delete() } }
                        .subscribe(
                            {
                                pb.visibility = View.GONE
                                // A reply with status false counts as a failure even though the
                                // request itself completed.
                                if(it.status)
                                    thanksLayout.visibility = View.VISIBLE
                                else
                                    Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()

                            }
                        ) {
                            // Any network or parsing error hides the progress bar and shows the
                            // same failure toast as a false status.
                            it.printStackTrace()
                            pb.visibility = View.GONE
                            Toast.makeText(context!!, getString(R.string.failed), Toast.LENGTH_SHORT).show()
                        }

                }
                else
                    Toast.makeText(context!!, getString(R.string.email_error), Toast.LENGTH_SHORT).show()

            }
            else
                Toast.makeText(context!!, getString(R.string.missing_data_error), Toast.LENGTH_SHORT).show()

        }

        // ImageUploadListener gets the context, this fragment and the main layout; only
        // startIntent is overridden here. It caps attachments at five: with 4 images the picker
        // opens, with 5 the error toast shows instead.
        imageLayout.setOnClickListener(object: ImageUploadListener(context!!,this,mainLayout) {
            override fun startIntent() {
                if(images.size<5)
                    startImageIntent()
                else
                    Toast.makeText(context!!, getString(R.string.error_image), Toast.LENGTH_SHORT).show()
            }
        })
        // Tied to the view's lifecycle, so each new view has one observer.
        sectionViewModel.sections.observe(viewLifecycleOwner, Observer {
            // A null or empty list leaves the previous names and adapter in place.
            if(it.data!=null && it.data.isNotEmpty()) {
                sectionNames.clear()
                for(dt in it.data)
                    // A section with a null name throws here.
                    sectionNames.add(dt.name!!)
                // The empty entry at index 0 is the placeholder, so a valid choice is any position
                // other than 0 and positions line up with sectionNames; send rejects position 0.
                // Each emission replaces the names.
                sectionNames.add(0,"")
                // The adapter wraps sectionNames itself, so the spinner's positions and the list's
                // indices stay aligned.
                val adapter = ArrayAdapter(
                    context!!,
                    R.layout.spinner_problem_item,
                    sectionNames
                )

                // Apply the adapter to the spinner
                spinner!!.adapter = adapter

            }
        })


        return view
    }
    /**
     * Any exception in handling a pick is printed and the pick is dropped, leaving images as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The picked content URI; data.data can be null, in which case the path lookup
                    // decides the outcome.
                    val contentURI = data.data

                    // The content URI is turned into a file path; with none, the pick is refused.
                    path  = GetFullPath.getPath(context!!, contentURI)
                    if (TextUtils.isEmpty(path))
                        Toast.makeText(context!!, getString(R.string.error_image), Toast.LENGTH_SHORT).show()
                    else {
                        val image = File(path)
                        images.add(image)
                        imageListing.visibility = View.VISIBLE
                        // The adapter is created lazily on the first successful pick; later picks
                        // pass the same list to updateList.
                        if(imageAdapter==null){
                            imageAdapter = ImageHorizontalListing(context!!,images,this)
                            imageListing.adapter = imageAdapter
                        } else
                            imageAdapter!!.updateList(images)
                    }
                }

            }
        }
        catch(e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * The chooser's main option is ACTION_GET_CONTENT, with the gallery ACTION_PICK added as an
     * extra initial intent; both return through PICK_IMAGE.
     */
    private fun startImageIntent(){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"

        // The chooser title is a literal string, not a resource.
        val chooserIntent = Intent.createChooser(intent, "Select Image")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent))

        // startActivityForResult on the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(chooserIntent, PICK_IMAGE)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // pickerOpened is reset on each permission result so that the picker is opened at most once per
        // result, even if the callback is invoked more than once.
        pickerOpened=0
        when (requestCode) {
            // The storage request is the one handled here; any other code goes to the superclass.
            REQUEST_STORAGE -> {
                object :
                    PermissionUtil(grantResults) {
                    /**
                     * When access is granted and the flag is still 0, the picker opens and the
                     * flag moves to 1; when it is refused, a plain snackbar explains why.
                     */
                    override fun permission(granted: Boolean) {
                        if(granted){
                            if(pickerOpened==0){
                                pickerOpened=1
                                startImageIntent()
                            }
                        }
                        else
                            showSnackBar(mainLayout,R.string.permission_not_granted,Snackbar.LENGTH_SHORT,0,0,null)

                    }

                }
            }
            else ->
                // Ignore all other requests.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    /**
     * With action 0 only the message is shown; any other value adds an OK button that calls
     * requestPermissions with permissions and request, so permissions must then be non-null. The
     * only call in this class passes 0.
     */
    private fun showSnackBar(layout: View, idString: Int, time: Int, action: Int, request: Int, permissions: Array<out String>?){
        if(action==0)
            Snackbar.make(layout, idString, time).show()
        else
            Snackbar.make(layout, idString,  time)
                .setAction(android.R.string.ok){
                    requestPermissions(permissions!!,request)
                }
                .show()
    }

    /**
     * The position must be a valid index into images. The list and the adapter are both updated,
     * and the strip is hidden once the last image is gone.
     */
    override fun remove(position: Int) {
        images.removeAt(position)
        imageAdapter!!.removeFromList(position)
        if(images.size==0)
            imageListing.visibility = View.GONE
    }
    /**
     * The view is gone at this point, but the fields and the images list remain until the fragment
     * itself ends.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A reply that comes after the screen is left must not touch it.
        sending?.dispose()
    }

    internal fun isEmailValid(email: String): Boolean {
        val PATTERN = "^[\\w.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
        val p = Pattern.compile(PATTERN, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(email)
        return m.matches()
    }
}
