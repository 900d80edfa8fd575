/*
 * Shows the current weather and a short forecast for the device's position. init checks whether
 * the GPS provider is on. If it is not, a dialog either opens the location settings or falls back
 * to the position last saved in Prefs. startLocationUpdates needs both location permissions; once
 * they are held, it registers a fused-location callback that saves each fix to Prefs and passes it
 * to fetchWeather. fetchWeather stops further updates and loads a forecast list for the header,
 * status text and today's horizontal list. Only after that succeeds does it load the daily
 * forecast that fills day slots two to seven.
 */
package com.elbevio.indyarabia.view.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.WeatherModel
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.GetWeatherInformation
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.PermissionUtil
import com.elbevio.indyarabia.view.adapters.WeatherListAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * DaggerFragment injects viewModelFactory when the fragment attaches, so the factory is ready by
 * the time onCreateView builds the view model from it.
 */
class WeatherDetailsFragment : DaggerFragment() {
    /**
     * Taken from the host activity's ViewModel store, so other observers of that activity-scoped
     * model see the title posted here.
     */
    private lateinit var sectionViewModel: SectionViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var weathers: RecyclerView
    /**
     * These three stay null until startLocationUpdates runs with permissions held, so fetchWeather
     * and onDestroy use them only through null checks or safe calls.
     */
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    var mLocationRequest: LocationRequest? = null
    private lateinit var mLayout: LinearLayout
    /**
     * Kept in a field so onDestroy can dismiss the dialog if it is still showing.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var temperature: TextView
    private lateinit var weatherStatus: TextView
    private lateinit var date: TextView
    private lateinit var temperatureToday: TextView
    private lateinit var weatherStatusToday: ImageView
    private lateinit var weatherStatusTwo: ImageView
    private lateinit var weatherStatusThree: ImageView
    private lateinit var weatherStatusFour: ImageView
    private lateinit var weatherStatusFive: ImageView
    private lateinit var weatherStatusSix: ImageView
    private lateinit var weatherStatusSeven: ImageView

    private lateinit var temperatureDayTwo: TextView
    private lateinit var temperatureDayThree: TextView
    private lateinit var temperatureDayFour: TextView
    private lateinit var temperatureDayFive: TextView
    private lateinit var temperatureDaySix: TextView
    private lateinit var temperatureDaySeven: TextView
    private lateinit var timingDateTwo: TextView
    private lateinit var timingDateThree: TextView
    private lateinit var timingDateFour: TextView
    private lateinit var timingDateFive: TextView
    private lateinit var timingDateSix: TextView
    private lateinit var timingDateSeven: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_weather_details, container, false)
        mLayout = view.findViewById(R.id.mLayout)
        sectionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
        // postValue queues the value for delivery on the main thread instead of setting it at
        // once.
        sectionViewModel.data.postValue(getString(R.string.weather_title))
        weathers = view.findViewById(R.id.weathers)
        // Horizontal layout for the list of today's entries that fetchWeather builds.
        val linearLayoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
        weathers.layoutManager = linearLayoutManager

        temperature = view.findViewById(R.id.temperature_now)
        weatherStatus = view.findViewById(R.id.weather_status)
        date = view.findViewById(R.id.date_now)


        temperatureToday = view.findViewById(R.id.temperature_today)
        weatherStatusToday = view.findViewById(R.id.weather_icon_status_today)
        weatherStatusTwo = view.findViewById(R.id.weather_icon_status_day_2)
        weatherStatusThree = view.findViewById(R.id.weather_icon_status_day_3)
        weatherStatusFour = view.findViewById(R.id.weather_icon_status_day_4)
        weatherStatusFive = view.findViewById(R.id.weather_icon_status_day_5)
        weatherStatusSix = view.findViewById(R.id.weather_icon_status_day_6)
        weatherStatusSeven = view.findViewById(R.id.weather_icon_status__day_7)

        temperatureDayTwo = view.findViewById(R.id.temperature_day_2)
        temperatureDayThree = view.findViewById(R.id.temperature_day_3)
        temperatureDayFour = view.findViewById(R.id.temperature_day_4)
        temperatureDayFive = view.findViewById(R.id.temperature_day_5)
        temperatureDaySix = view.findViewById(R.id.temperature_day_6)
        temperatureDaySeven = view.findViewById(R.id.temperature_day_7)

        timingDateTwo = view.findViewById(R.id.timing_day_2)
        timingDateThree = view.findViewById(R.id.timing_day_3)
        timingDateFour = view.findViewById(R.id.timing_day_4)
        timingDateFive = view.findViewById(R.id.timing_day_5)
        timingDateSix = view.findViewById(R.id.timing_day_6)
        timingDateSeven = view.findViewById(R.id.timing_day_7)
        // init must run after every view is bound, because its location path can reach
        // fetchWeather, which writes into these views.
        init()

        return view
    }

    private fun fetchWeather(location: Location) {
        // Removing the callback here means one startLocationUpdates call leads to a single fetch
        // from the first fix. On the saved-position paths the client is still null and the safe
        // call skips this step.
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        // A Retrofit service is built on each call against the base address held in resources.
        val getWeatherInformationApi: GetWeatherInformation = ServiceFactory.createRetrofitService(
            GetWeatherInformation::class.java,
            getString(R.string.weather_api)
        )
        // Coordinates go to the API as strings. The request runs on a new thread and the result is
        // observed on the main thread, so the callbacks below can touch views directly.
        getWeatherInformationApi.weatherInfo(
            location.latitude.toString(),
            location.longitude.toString(),
            getString(R.string.app_key)
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { weatherResult ->
                    val weatherList = weatherResult.list
                    val week = mutableListOf<WeatherModel>()
                    // A null or empty list leaves the header and the hourly list untouched. The
                    // daily request below still runs, because it sits outside this check.
                    if (weatherList != null && weatherList.isNotEmpty()) {
                        val todayWeather = weatherList[0]
                        // Example: a temp of 300.15 becomes 27 through changeToCelsius and is
                        // shown as "27℃". The same value also fills the today slot.
                        temperature.text = "${changeToCelsius(todayWeather.main!!.temp!!)}℃"
                        temperatureToday.text =
                            "${changeToCelsius(todayWeather.main!!.temp!!)}℃"

                        // Matching is on the lower-cased main condition. A value not listed here
                        // leaves weatherStatus showing whatever it held before.
                        when (todayWeather.weather!![0].main!!.toLowerCase()) {
                            "thunderstorm" -> {
                                weatherStatus.text = getString(R.string.thunderstorm)
                            }
                            "clouds" -> {
                                weatherStatus.text = getString(R.string.clouds)
                            }
                            "tornado" -> {
                                weatherStatus.text = getString(R.string.tornado)
                            }
                            "squall" -> {
                                weatherStatus.text = getString(R.string.squall)
                            }
                            "ash" -> {
                                weatherStatus.text = getString(R.string.ash)
                            }
                            "fog" -> {
                                weatherStatus.text = getString(R.string.fog)
                            }
                            "dust" -> {
                                weatherStatus.text = getString(R.string.dust)
                            }
                            "haze" -> {
                                weatherStatus.text = getString(R.string.haze)
                            }
                            "mist" -> {
                                weatherStatus.text = getString(R.string.mist)
                            }
                            "rain" -> {
                                weatherStatus.text = getString(R.string.rain)
                            }
                            "sand" -> {
                                weatherStatus.text = getString(R.string.sand)
                            }
                            "snow" -> {
                                weatherStatus.text = getString(R.string.snow)
                            }
                            "clear" -> {
                                weatherStatus.text = getString(R.string.clear)
                            }
                            "smoke" -> {
                                weatherStatus.text = getString(R.string.smoke)
                            }
                            "drizzle" -> {
                                weatherStatus.text = getString(R.string.drizzle)
                            }
                        }


                        val calendar = Calendar.getInstance()
                        val todayDate = calendar.time
                        val format = SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.ENGLISH)
                        // The displayed date comes from the device clock, not from the forecast
                        // entry.
                        date.text = FormatDate.fullDate(todayDate.time)
                        // The first entry's icon code is inserted into the image path, and
                        // ServiceFactory.serverUrl receives that string before Glide loads it into
                        // the today icon.
                        Glide.with(context!!)
                            .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${todayWeather.weather!![0].iconCode}.png"))
                            .centerCrop().into(weatherStatusToday)
                        // Collect the leading entries that belong to today
                        for (weatherModel in weatherList) {
                            // Entries with no date text are skipped without ending the loop.
                            val dateStr = weatherModel.dateText
                            if (TextUtils.isEmpty(dateStr)) {
                                continue
                            }
                            // Date text is parsed in the device's default time zone. A
                            // ParseException is printed and the loop moves on to the next entry.
                            val simpleDateFormat =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            try {
                                val parsedDate = simpleDateFormat.parse(dateStr!!)
                                // DateUtils.isToday compares against the device's current local
                                // day. The first parsed entry from another day stops the scan, so
                                // later entries for today are never added.
                                if (DateUtils.isToday(parsedDate.time)) {
                                    week.add(weatherModel)
                                } else {
                                    break
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                        // A fresh adapter is set on each fetch, which replaces the list shown
                        // before.
                        weathers.adapter = WeatherListAdapter(context!!, week)
                    }
                    // Nested inside the first request's success callback, so the daily forecast
                    // loads only when the first request succeeds. If the first request fails, the
                    // day slots stay as they were.
                    getWeatherInformationApi.weatherInfoDaily(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        getString(R.string.app_key)
                    ).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { weatherResult ->
                                val weatherList = weatherResult.list
                                if (weatherList != null && weatherList.isNotEmpty()) {
                                    // Index 0 is not used. Indexes 1 to 6 fill slots Two to Seven
                                    // in order, so the code relies on the daily list holding at
                                    // least seven entries.
                                    val weatherModel = weatherList[1]
                                    timingDateTwo.text = dayName(weatherModel)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusTwo)
                                    // Each day slot shows that day's maximum temperature,
                                    // converted from Kelvin.
                                    temperatureDayTwo.text = "${changeToCelsius(weatherModel.temp!!.max!!)}℃"

                                    val weatherModel2 = weatherList[2]
                                    timingDateThree.text = dayName(weatherModel2)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel2.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusThree)
                                    temperatureDayThree.text = "${changeToCelsius(weatherModel2.temp!!.max!!)}℃"

                                    val weatherModel3 = weatherList[3]
                                    timingDateFour.text = dayName(weatherModel3)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel3.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusFour)
                                    temperatureDayFour.text = "${changeToCelsius(weatherModel3.temp!!.max!!)}℃"

                                    val weatherModel4 = weatherList[4]
                                    timingDateFive.text = dayName(weatherModel4)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel4.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusFive)
                                    temperatureDayFive.text = "${changeToCelsius(weatherModel4.temp!!.max!!)}℃"

                                    val weatherModel5 = weatherList[5]
                                    timingDateSix.text = dayName(weatherModel5)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel5.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusSix)
                                    temperatureDaySix.text = "${changeToCelsius(weatherModel5.temp!!.max!!)}℃"

                                    val weatherModel6 = weatherList[6]
                                    timingDateSeven.text = dayName(weatherModel6)
                                    Glide.with(context!!)
                                        .load(ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weatherModel6.weather!![0].iconCode}.png"))
                                        .centerCrop()
                                        .into(weatherStatusSeven)
                                    temperatureDaySeven.text = "${changeToCelsius(weatherModel6.temp!!.max!!)}℃"

                                }
                            },
                            { e ->
                                e.printStackTrace()
                            })
                }, { e ->
                    e.printStackTrace()
                })

    }

    /**
     * Subtracts the Kelvin offset and truncates toward zero. For example, 300.9 gives 27.75, shown
     * as 27, and 272.65 gives -0.5, shown as 0.
     */
    internal fun changeToCelsius(temp: Double): Int {
        return (temp - 273.15).toInt()
    }

    /**
     * dt is in seconds, so multiplying by 1000 gives the milliseconds Calendar expects. The result
     * is formatted as a full weekday name in the Arabic locale, in the device time zone.
     */
    internal fun dayName(weatherModel: WeatherModel): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = weatherModel.dt * 1000
        val formatDay = SimpleDateFormat("EEEE", Locale("ar"))
        return formatDay.format(calendar.time)
    }


    /**
     * Both permissions are requested only when the system would show no rationale for either of
     * them. Otherwise the user sees a toast and no request is made.
     */
    private fun requestLocationPermissions() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            requestPermissions(
                PERMISSIONS_LOCATION,
                REQUEST_LOCATIONS
            )
        } else {
            Toast.makeText(
                context!!,
                getString(R.string.permission_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Both permissions are requested together, in this order.
     */
    private val PERMISSIONS_LOCATION = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's location
     * request.
     */
    private val REQUEST_LOCATIONS = 3

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code go to the superclass.
        if (requestCode == REQUEST_LOCATIONS) {
            // The anonymous PermissionUtil subclass is built from grantResults and reports the
            // outcome through permission(isGranted).
            object : PermissionUtil(grantResults) {
                override fun permission(isGranted: Boolean) {
                    if (isGranted) {
                        // Running startLocationUpdates again now passes its permission check and
                        // registers the callback.
                        startLocationUpdates()
                    } else {
                        // When permission is refused, this falls back to the position last saved
                        // by the location callback, the same fallback the GPS dialog uses.
                        val location = Location("")
                        val lat =
                            Prefs.getInstance(context!!).lat!!
                        val lng =
                            Prefs.getInstance(context!!).lng!!

                        // "-1" in either saved value means no usable position, so no fetch runs.
                        // The toast is shown in both cases.
                        if (lat != "-1" && lng != "-1") {
                            location.latitude = lat.toDouble()
                            location.longitude = lng.toDouble()
                            fetchWeather(location)
                        }
                        Toast.makeText(
                            context!!,
                            getString(R.string.permission_location_not_granted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    private val REQUEST_CODE = 2
    private fun startLocationUpdates() {
        // Asks for high-accuracy fixes every 10000 ms, accepting them as often as every 2000 ms.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest!!.interval = 10000
        mLocationRequest!!.fastestInterval = 2000

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        val locationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(context!!)
        settingsClient.checkLocationSettings(locationSettingsRequest)

        // If either permission is missing, both are requested, and the updates are started later
        // from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Both location permissions are needed before requesting updates
            requestLocationPermissions()
        } else {
            // The client is kept in a field so fetchWeather and onDestroy can remove the same
            // callback later.
            mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity as Activity)

            locationCallback = object : LocationCallback() {
                // Every fix is saved to Prefs before fetching. That saved copy is what the
                // permission-denied and GPS-off paths read back later.
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult != null) {
                        Prefs.getInstance(context!!).lat =
                            locationResult.lastLocation.latitude.toString()
                        Prefs.getInstance(context!!).lng =
                            locationResult.lastLocation.longitude.toString()
                        fetchWeather(locationResult.lastLocation)
                    }
                }
            }
            // Looper.myLooper() delivers the callbacks on the looper of the calling thread. This
            // code is reached from onCreateView and from permission results.
            mFusedLocationClient?.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }

    }


    /**
     * Only the GPS provider is checked; when it is off, the dialog decides what happens next.
     */
    fun init() {
        val manager = (activity as Context)
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()

        } else {
            startLocationUpdates()
        }
    }

    private fun buildAlertMessageNoGps() {
        // setCancelable(false) means the user has to choose one of the two buttons to close the
        // dialog.
        val builder = AlertDialog.Builder(activity as Context)
        builder.setMessage(getString(R.string.gps_message))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, id ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Opens the system location settings screen, tagging the launch with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE)
            }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, id ->
                // Fall back to the last saved position, if any
                val location = Location("")
                val lat =
                    Prefs.getInstance(context!!).lat!!
                val lng =
                    Prefs.getInstance(context!!).lng!!

                if (lat != "-1" && lng != "-1") {
                    location.latitude = lat.toDouble()
                    location.longitude = lng.toDouble()
                    fetchWeather(location)
                }
                // The dialog is closed whether or not a saved position existed.
                dialog.cancel()
            }
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * Dismissing the dialog keeps its window from outliving the fragment. Removing the callback
     * stops fixes from reaching fetchWeather, which uses context!!, after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(alertDialog != null){
            alertDialog!!.dismiss()
        }
        if(mFusedLocationClient != null && locationCallback != null)
            mFusedLocationClient!!.removeLocationUpdates(locationCallback)

    }
}
