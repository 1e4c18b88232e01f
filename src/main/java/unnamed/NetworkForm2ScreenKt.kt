/*
 * Builds a network complaint form in Compose. NetworkForm2Screen gets an NcForm2ViewModel, reads
 * its ui state and selected values, and passes them with callbacks into NetworkForm2Content, which
 * lays out a column of boxed sections and a primary button. Whether the signed-in user's msisdn
 * equals the screen's msisdn is computed once and remembered, and it picks the path. A self
 * complaint shows a Location section, runs initForSelf and submits directly, while another number
 * gets a NEXT button that routes to an OTP screen. Server messages come back through the ui state
 * into a dialog whose dismissal may navigate to a dashboard refresh route.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.networkComplain.viewModel.NcForm2ViewModel

/**
 * Holds no state of its own: every value and every change callback comes from the caller, so a new
 * selection appears only once the caller passes the new value back in. composer, i and j are
 * threaded through the nested calls, and the body ends by registering a block that calls this
 * function again with the same arguments.
 */
fun NetworkForm2Content(
    showLocation: Boolean,
    latitude: String?,
    longitude: String?,
    stateList: List<String>,
    selectedState: String?,
    onSelectState: (String) -> Unit,
    cityList: List<String>,
    selectedCity: String?,
    onSelectCity: (String) -> Unit,
    networkOptions: List<String>,
    selectedNetwork: String?,
    onNetworkOptionChange: (String) -> Unit,
    indoorOutdoorOptions: List<String>,
    selectedIndoorOutdoor: String?,
    onChangedIndoorOutdoorOption: (String) -> Unit,
    onSubmit: () -> Unit,
    composer: m51,
    i: Int,
    j: Int
) {
    // h opens this function's group with its key and is matched by the u() near the end. Every
    // node started below must be closed before that point.
    val composer2 = composer.h(1937122863)
    // When q51.H() is true, Q records the key, the flags and the source string. The matching
    // q51.P() at the end runs under the same test.
    if (q51.H()) {
        q51.Q(1937122863, i, j, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Content (NetworkForm2Screen.kt:117)")
    }
    val modifier = ci5.a_4
    val fillModifier = androidx.compose.foundation.layout.t.f(modifier, 0.0f, 1, null)
    val colors = xv0.b
    // rootModifier passes the base modifier through t.f and adds the colors.h() value through b.d.
    // The same colors.h() value is handed to the Location and State/Division boxes.
    val rootModifier = androidx.compose.foundation.b.d(fillModifier, colors.h(), null, 2, null)
    val arrangement = oq.a
    val topArrangement = arrangement.h()
    val alignment = t8.a_4
    val columnPolicy = vy0.a(topArrangement, alignment.k(), composer2, 0)
    val compositeKeyHash = q41.a(composer2, 0)
    val localMap = composer2.p()
    val materialized = l51.e(composer2, rootModifier)
    val node = i51.C
    val factory = node.a()
    // Outer column node
    if (composer2.j() !is bq<*>) {
        q41.c()
    }
    composer2.G()
    // f() decides whether the node is created with J(factory) or the existing one is reused with
    // q(). Either way the updater below writes the policy, the locals and the modifier, so the
    // node is refreshed on every pass.
    if (composer2.f()) {
        composer2.J(factory)
    } else {
        composer2.q()
    }
    val updater = rb9.a(composer2)
    rb9.c(updater, columnPolicy, node.c())
    rb9.c(updater, localMap, node.e())
    val setCompositeKeyHash = node.b()
    // The key hash is written only when the updater reports f() or its stored B() differs. For
    // example, a stored 5 and a new 7 trigger r(7) and n(7, ...), while equal hashes skip both
    // calls.
    if (updater.f() || updater.B() != compositeKeyHash) {
        updater.r(compositeKeyHash)
        updater.n(compositeKeyHash, setCompositeKeyHash)
    }
    rb9.c(updater, materialized, node.d())

    val padding = 16f
    // contentModifier applies the 16 value through q.i, then q.m with 20 in its second argument
    // and zeros elsewhere.
    val contentModifier = androidx.compose.foundation.layout.q.m(
        androidx.compose.foundation.layout.q.i(modifier, t52.m(padding)),
        0.0f,
        t52.m(20f),
        0.0f,
        0.0f,
        13,
        null
    )
    // The section policy reuses the same 16 value in arrangement.o and passes flag 6, where the
    // outer policy passed 0.
    val contentPolicy = vy0.a(arrangement.o(t52.m(padding)), alignment.k(), composer2, 6)
    val contentKeyHash = q41.a(composer2, 0)
    val contentLocalMap = composer2.p()
    val contentMaterialized = l51.e(composer2, contentModifier)
    val contentFactory = node.a()
    // Inner column holding the form sections
    if (composer2.j() !is bq<*>) {
        q41.c()
    }
    composer2.G()
    if (composer2.f()) {
        composer2.J(contentFactory)
    } else {
        composer2.q()
    }
    val contentUpdater = rb9.a(composer2)
    rb9.c(contentUpdater, contentPolicy, node.c())
    rb9.c(contentUpdater, contentLocalMap, node.e())
    val setContentKeyHash = node.b()
    if (contentUpdater.f() || contentUpdater.B() != contentKeyHash) {
        contentUpdater.r(contentKeyHash)
        contentUpdater.n(contentKeyHash, setContentKeyHash)
    }
    rb9.c(contentUpdater, contentMaterialized, node.d())

    // The T opened here with a fixed key is closed by N after the if. The optional Location box
    // therefore sits between the same pair on every pass, whether it is shown or not.
    composer2.T(1661776054)
    if (showLocation) {
        // Location shows latitude and longitude side by side as text. Each label flag tracks
        // whether its string is non-blank, so the empty string produced for an unparsable
        // coordinate marks that field as unfilled.
        NetworkComplainBox(
            "Location",
            false,
            colors.h(),
            null,
            e21.e(617219439, true, { boxComposer: m51, boxChanged: Int ->
                if ((boxChanged and 0xb) == 2 && boxComposer.i()) {
                    boxComposer.K()
                } else {
                    if (q51.H()) {
                        q51.Q(617219439, boxChanged, -1, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Content.<anonymous>.<anonymous>.<anonymous> (NetworkForm2Screen.kt:132)")
                    }
                    val rowModifierBase = ci5.a_4
                    val rowModifier = androidx.compose.foundation.layout.t.f(rowModifierBase, 0.0f, 1, null)
                    val rowArrangement = oq.a.o(t52.m(10f))
                    val rowPolicy = ie7.b(rowArrangement, t8.a_4.l(), boxComposer, 6)
                    val rowKeyHash = q41.a(boxComposer, 0)
                    val rowLocalMap = boxComposer.p()
                    val rowMaterialized = l51.e(boxComposer, rowModifier)
                    val rowNode = i51.C
                    val rowFactory = rowNode.a()
                    // Row with the latitude and longitude fields
                    if (boxComposer.j() !is bq<*>) {
                        q41.c()
                    }
                    boxComposer.G()
                    if (boxComposer.f()) {
                        boxComposer.J(rowFactory)
                    } else {
                        boxComposer.q()
                    }
                    val rowUpdater = rb9.a(boxComposer)
                    rb9.c(rowUpdater, rowPolicy, rowNode.c())
                    rb9.c(rowUpdater, rowLocalMap, rowNode.e())
                    val setRowKeyHash = rowNode.b()
                    if (rowUpdater.f() || rowUpdater.B() != rowKeyHash) {
                        rowUpdater.r(rowKeyHash)
                        rowUpdater.n(rowKeyHash, setRowKeyHash)
                    }
                    rb9.c(rowUpdater, rowMaterialized, rowNode.d())
                    val rowScope = ne7.a
                    // Both fields get le7.a with the same 1.0f value, so latitude and longitude
                    // are treated alike inside the row that carries the 10 spacing.
                    val latitudeModifier = le7.a(rowScope, rowModifierBase, 1.0f, false, 2, null)
                    NetworkFormField(
                        NetworkFormRowLabel(!latitude.isNullOrBlank(), boxComposer, 0, 0),
                        latitudeModifier,
                        e21.e(-353008330, true, { fieldComposer: m51, _: Int ->
                            NetworkFormValueText(latitude, fieldComposer, 0)
                        }, boxComposer, 54),
                        boxComposer,
                        384,
                        0
                    )
                    val longitudeModifier = le7.a(rowScope, rowModifierBase, 1.0f, false, 2, null)
                    NetworkFormField(
                        NetworkFormRowLabel(!longitude.isNullOrBlank(), boxComposer, 0, 0),
                        longitudeModifier,
                        e21.e(795897773, true, { fieldComposer: m51, _: Int ->
                            NetworkFormValueText(longitude, fieldComposer, 0)
                        }, boxComposer, 54),
                        boxComposer,
                        384,
                        0
                    )
                    // u() closes the row started with G() above. Each G() in these box bodies has
                    // exactly one matching u() in the same branch.
                    boxComposer.u()
                    if (q51.H()) {
                        q51.P()
                    }
                }
            }, composer2, 54),
            composer2,
            24966,
            10
        )
    }
    composer2.N()

    // State/Division is always shown, with two NetworkFormDropdown fields fed by their own lists,
    // selections and callbacks. A change to cityList after a state pick has to arrive here as a
    // new argument.
    NetworkComplainBox(
        "State/Division",
        false,
        colors.h(),
        null,
        e21.e(-1771358636, true, { boxComposer: m51, boxChanged: Int ->
            if ((boxChanged and 0xb) == 2 && boxComposer.i()) {
                boxComposer.K()
            } else {
                if (q51.H()) {
                    q51.Q(-1771358636, boxChanged, -1, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Content.<anonymous>.<anonymous>.<anonymous> (NetworkForm2Screen.kt:162)")
                }
                val rowModifierBase = ci5.a_4
                val rowModifier = androidx.compose.foundation.layout.t.f(rowModifierBase, 0.0f, 1, null)
                val rowArrangement = oq.a.o(t52.m(10f))
                val rowPolicy = ie7.b(rowArrangement, t8.a_4.l(), boxComposer, 6)
                val rowKeyHash = q41.a(boxComposer, 0)
                val rowLocalMap = boxComposer.p()
                val rowMaterialized = l51.e(boxComposer, rowModifier)
                val rowNode = i51.C
                val rowFactory = rowNode.a()
                // Row with the state and city selectors
                if (boxComposer.j() !is bq<*>) {
                    q41.c()
                }
                boxComposer.G()
                if (boxComposer.f()) {
                    boxComposer.J(rowFactory)
                } else {
                    boxComposer.q()
                }
                val rowUpdater = rb9.a(boxComposer)
                rb9.c(rowUpdater, rowPolicy, rowNode.c())
                rb9.c(rowUpdater, rowLocalMap, rowNode.e())
                val setRowKeyHash = rowNode.b()
                if (rowUpdater.f() || rowUpdater.B() != rowKeyHash) {
                    rowUpdater.r(rowKeyHash)
                    rowUpdater.n(rowKeyHash, setRowKeyHash)
                }
                rb9.c(rowUpdater, rowMaterialized, rowNode.d())
                val rowScope = ne7.a
                val stateModifier = le7.a(rowScope, rowModifierBase, 1.0f, false, 2, null)
                NetworkFormField(
                    NetworkFormRowLabel(!selectedState.isNullOrBlank(), boxComposer, 0, 0),
                    stateModifier,
                    e21.e(-1525189925, true, { fieldComposer: m51, _: Int ->
                        NetworkFormDropdown(stateList, selectedState, onSelectState, fieldComposer, 0)
                    }, boxComposer, 54),
                    boxComposer,
                    384,
                    0
                )
                val cityModifier = le7.a(rowScope, rowModifierBase, 1.0f, false, 2, null)
                NetworkFormField(
                    NetworkFormRowLabel(!selectedCity.isNullOrBlank(), boxComposer, 0, 0),
                    cityModifier,
                    e21.e(-2052606446, true, { fieldComposer: m51, _: Int ->
                        NetworkFormDropdown(cityList, selectedCity, onSelectCity, fieldComposer, 0)
                    }, boxComposer, 54),
                    boxComposer,
                    384,
                    0
                )
                boxComposer.u()
                if (q51.H()) {
                    q51.P()
                }
            }
        }, composer2, 54),
        composer2,
        24966,
        10
    )

    // Unlike the first two boxes, the third argument here is a NetworkFormRowLabel built from
    // whether selectedNetwork is non-blank. The body is a radio group over networkOptions,
    // converted to an array.
    NetworkComplainBox(
        "Visible Network Sign 2G or 3G or 4G",
        false,
        NetworkFormRowLabel(!selectedNetwork.isNullOrBlank(), composer2, 0, 0),
        null,
        e21.e(-726434229, true, { boxComposer: m51, boxChanged: Int ->
            if ((boxChanged and 0xb) == 2 && boxComposer.i()) {
                boxComposer.K()
            } else {
                if (q51.H()) {
                    q51.Q(-726434229, boxChanged, -1, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Content.<anonymous>.<anonymous>.<anonymous> (NetworkForm2Screen.kt:194)")
                }
                NetworkFormRadioGroup(networkOptions.toTypedArray(), selectedNetwork, null, onNetworkOptionChange, boxComposer, 8, 4)
                if (q51.H()) {
                    q51.P()
                }
            }
        }, composer2, 54),
        composer2,
        24582,
        10
    )

    // Same shape as the network box, driven by selectedIndoorOutdoor and indoorOutdoorOptions and
    // reporting picks through onChangedIndoorOutdoorOption.
    NetworkComplainBox(
        "Indoor or Outdoor Issue",
        false,
        NetworkFormRowLabel(!selectedIndoorOutdoor.isNullOrBlank(), composer2, 0, 0),
        null,
        e21.e(1668616588, true, { boxComposer: m51, boxChanged: Int ->
            if ((boxChanged and 0xb) == 2 && boxComposer.i()) {
                boxComposer.K()
            } else {
                if (q51.H()) {
                    q51.Q(1668616588, boxChanged, -1, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Content.<anonymous>.<anonymous>.<anonymous> (NetworkForm2Screen.kt:205)")
                }
                NetworkFormRadioGroup(indoorOutdoorOptions.toTypedArray(), selectedIndoorOutdoor, null, onChangedIndoorOutdoorOption, boxComposer, 8, 4)
                if (q51.H()) {
                    q51.P()
                }
            }
        }, composer2, 54),
        composer2,
        24582,
        10
    )
    // This u() closes the inner column. The button below is therefore placed in the outer column
    // after all sections, outside contentModifier's 16 and 20 values.
    composer2.u()

    // The Context is read during composition so the click block can show toasts later, when no
    // composer is available.
    val context = composer2.m(AndroidCompositionLocals_androidKt.g()) as Context
    val text: String
    // The label is SUBMIT when location is shown and NEXT otherwise, upper-cased from the string
    // resource. Each branch sits in its own T/N group with a distinct key.
    if (showLocation) {
        composer2.T(-354026540)
        text = id8.a(R.string.submit, composer2, 0).uppercase()
        composer2.N()
    } else {
        composer2.T(-353941290)
        text = id8.a(R.string.next, composer2, 0).uppercase()
        composer2.N()
    }
    PrimaryButton(true, text, {
        // Checks run in order: network first, then both coordinates when shown, then state, city
        // and indoor/outdoor. Any failure shows the same short toast and onSubmit is not called.
        // For example, showLocation true with latitude "16.8053" and longitude "" stops at the
        // longitude check, while showLocation false ignores the coordinates entirely.
        if (!selectedNetwork.isNullOrBlank()) {
            // Location is only required when it is shown
            if (showLocation) {
                if (latitude.isNullOrBlank()) {
                    Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
                    return@PrimaryButton
                }
                if (longitude.isNullOrBlank()) {
                    Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
                    return@PrimaryButton
                }
            }
            // All three must be non-blank. A null or whitespace-only value such as " " falls
            // through to the toast below.
            if (!selectedState.isNullOrBlank() && !selectedCity.isNullOrBlank() && !selectedIndoorOutdoor.isNullOrBlank()) {
                onSubmit()
                return@PrimaryButton
            }
        }
        Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
    }, null, null, composer2, 6, 24)
    // Closes the outer column opened at the top. It has to follow the button so the button is a
    // child of that column.
    composer2.u()
    if (q51.H()) {
        q51.P()
    }

    // When k() yields a scope, the block calls NetworkForm2Content again with the same arguments,
    // the new composer, and i with its lowest bit set.
    composer2.k()?.a { restartComposer: m51, _: Int ->
        NetworkForm2Content(
            showLocation,
            latitude,
            longitude,
            stateList,
            selectedState,
            onSelectState,
            cityList,
            selectedCity,
            onSelectCity,
            networkOptions,
            selectedNetwork,
            onNetworkOptionChange,
            indoorOutdoorOptions,
            selectedIndoorOutdoor,
            onChangedIndoorOutdoorOption,
            onSubmit,
            restartComposer,
            c37.a(i or 1),
            c37.a(j)
        )
    }
}

/**
 * Resolves the view model and the navigation callback, maps the model's state into
 * NetworkForm2Content's arguments, and adds the message dialog and loading indicator after the
 * form. In defaults, bit 1 marks an omitted viewModel, bit 2 msisdn and bit 4 onNavigate.
 */
fun NetworkForm2Screen(
    viewModel: NcForm2ViewModel?,
    msisdn: String,
    onNavigate: ((String) -> Unit)?,
    composer: m51,
    changed: Int,
    defaults: Int
) {
    // dirty collects per-parameter bits. It gets 2 for a defaulted view model, 16 or 32 for msisdn
    // from S(msisdn), and 128 or 256 for onNavigate from D(onNavigate). When those parameters take
    // defaults it gets 0x30 and 0x180 instead.
    var dirty = changed
    val composer2 = composer.h(173290345)
    val defaultViewModel = defaults and 1
    if (defaultViewModel != 0) {
        dirty = changed or 2
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer2.S(msisdn)) 32 else 16)
    }
    val defaultNavigate = defaults and 4
    var navigate: ((String) -> Unit)?
    if (defaultNavigate != 0) {
        dirty = dirty or 0x180
        navigate = onNavigate
    } else {
        navigate = onNavigate
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer2.D(onNavigate)) 256 else 128)
        }
    }
    val screenModel: NcForm2ViewModel?
    if (defaultViewModel == 1 && (dirty and 0x2db) == 146 && composer2.i()) {
        composer2.K()
        screenModel = viewModel
    } else {
        composer2.E()
        // With bit 1 of changed set and M() false, the defaults are not resolved again. K() is
        // called and the passed viewModel kept, and 0xe.inv() clears dirty bits 2, 4 and 8 of the
        // view model slot.
        if ((changed and 1) != 0 && !composer2.M()) {
            composer2.K()
            if (defaultViewModel != 0) {
                dirty = dirty and 0xe.inv()
            }
            screenModel = viewModel
        } else {
            if (defaultViewModel != 0) {
                // Obtain the view model from the current ViewModelStoreOwner
                composer2.A(1890788296)
                // Without an owner, this throws IllegalStateException with the message shown, so
                // an omitted viewModel needs an owner in scope.
                val owner = px4.a_4.a(composer2, px4.c)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = kt3.a(owner, composer2, 0)
                composer2.A(1729797275)
                // Extras come from the owner itself when it is an androidx.lifecycle.h, and from
                // og1.a.b otherwise.
                val extras = if (owner is androidx.lifecycle.h) owner.defaultViewModelCreationExtras else og1.a.b
                val created = tl9.c(NcForm2ViewModel::class.java, owner, null, factory, extras, composer2, 36936, 0)
                // The two R() calls close the two A() groups opened above, innermost first.
                composer2.R()
                composer2.R()
                screenModel = created as NcForm2ViewModel
                dirty = dirty and 0xe.inv()
            } else {
                screenModel = viewModel
            }
            // An omitted onNavigate is replaced by a lambda that does nothing, while an explicit
            // one is used as given.
            navigate = if (defaultNavigate != 0) {
                { _: String -> }
            } else {
                onNavigate
            }
        }
        composer2.v()
        if (q51.H()) {
            q51.Q(173290345, dirty, -1, "mm.cws.telenor.app.networkComplain.screen.NetworkForm2Screen (NetworkForm2Screen.kt:39)")
        }
        val formModel = screenModel!!
        val uiState = az2.c(formModel.uiState, null, null, null, composer2, 8, 7)
        currentActivity(composer2, 0)
        composer2.T(627921130)
        // B() returns the stored slot value. Only when it equals the marker from m51.a_4.a() is
        // the self flag created and stored with r(). The SessionManager comparison therefore runs
        // once, and a later change of user does not update it.
        var remembered = composer2.B()
        if (remembered == m51.a_4.a()) {
            remembered = ez7.i(SessionManager.instance.user.msisdn == msisdn, null, 2, null)
            composer2.r(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val isSelf = remembered as un5<Boolean>
        composer2.N()
        // The block keyed on Unit calls initForSelf(msisdn) only for a self complaint. For another
        // number the model gets no init call here.
        bd2.g(Unit, {
            if (isSelfComplaint(isSelf)) {
                formModel.initForSelf(msisdn)
            }
        }, composer2, 70)
        // Each field goes through currentUiState, which casts the state's value to NcForm2UiState
        // on every read.
        val isLoading = currentUiState(uiState).isLoading
        val message = currentUiState(uiState).message
        val data = currentUiState(uiState).data
        composer2.T(11436498)
        val formData = data as NcFormData?
        val showLocation = isSelfComplaint(isSelf)
        // Coordinates are shown to four decimals: a latitude string "16.80528" becomes "16.8053".
        // A blank or non-numeric string gives "", which the label and submit checks treat as
        // unfilled.
        val latitudeValue = formModel.latitude.toFloatOrNull()
        val latitude = if (latitudeValue != null) "%.4f".format(latitudeValue) else ""
        val longitudeValue = formModel.longitude.toFloatOrNull()
        val longitude = if (longitudeValue != null) "%.4f".format(longitudeValue) else ""
        // Divisions without a name are dropped by mapNotNull. Missing formData yields an empty
        // list for every picker.
        val stateNames = formData?.divisions?.mapNotNull { it.name } ?: emptyList()
        val selectedState = formModel.selectedState
        val onSelectState = formModel::onStateSelected
        val cities = formData?.cities ?: emptyList()
        val selectedCity = formModel.selectedCity
        val onSelectCity = { it: String -> formModel.onCitySelected(it) }
        val networkOptions = formData?.networkOptions ?: emptyList()
        val selectedNetwork = formModel.selectedNetwork
        val onNetworkOptionChange = { it: String -> formModel.onNetworkSelected(it) }
        val indoorOutdoorOptions = formData?.indoorOutdoorOptions ?: emptyList()
        val selectedIndoorOutdoor = formModel.selectedIndoorOutdoor
        val onIndoorOutdoorChange = { it: String -> formModel.onIndoorOutdoorSelected(it) }
        val navigateTo = navigate
        // setMsisdn runs before either branch. A self complaint logs Complain_Self_Submit and
        // submits straight away. Another number is sent to the otp route built with an msisdn
        // argument, and nothing is submitted here.
        val onSubmit = {
            formModel.setMsisdn(msisdn)
            if (isSelfComplaint(isSelf)) {
                AnalyticsLogger.logEvent("Complain_Self_Submit")
                formModel.submitComplaint(msisdn)
            } else {
                // Other numbers are verified by OTP first
                navigateTo!!.invoke(NavRoutes.createRoute("otp") { it["msisdn"] = msisdn })
            }
        }
        NetworkForm2Content(
            showLocation,
            latitude,
            longitude,
            stateNames,
            selectedState,
            onSelectState,
            cities,
            selectedCity,
            onSelectCity,
            networkOptions,
            selectedNetwork,
            onNetworkOptionChange,
            indoorOutdoorOptions,
            selectedIndoorOutdoor,
            onIndoorOutdoorChange,
            onSubmit,
            composer2,
            1075843072,
            512
        )
        composer2.T(-1551062655)
        // Same slot pattern as the self flag: the dialog flag starts false and is created and
        // stored only once.
        var dialogState = composer2.B()
        if (dialogState == m51.a_4.a()) {
            dialogState = ez7.i(false, null, 2, null)
            composer2.r(dialogState)
        }
        @Suppress("UNCHECKED_CAST")
        val showDialog = dialogState as un5<Boolean>
        composer2.N()
        // Keyed on message: each new message value sets the flag to true when it is non-null and
        // to false when it is null.
        bd2.g(message, {
            showDialog.value = message != null
        }, composer2, 64)
        composer2.T(-1551058648)
        if (message != null && showDialog.value) {
            val title = message.title
            val text = message.message
            val navigateBack = navigate
            // Both dismiss handlers hide the dialog. Only a message whose type is "complaint" also
            // navigates to dashboard_refresh; other messages just close.
            CommonMessageDialog(
                title,
                text,
                null,
                null,
                {
                    showDialog.value = false
                    if (message.type == "complaint") {
                        navigateBack!!.invoke("dashboard_refresh")
                    }
                },
                {
                    showDialog.value = false
                    if (message.type == "complaint") {
                        navigateBack!!.invoke("dashboard_refresh")
                    }
                },
                null,
                composer2,
                0,
                76
            )
        }
        composer2.N()
        // The progress indicator is added after the form and the dialog, and only while isLoading
        // is true.
        if (isLoading) {
            CenterProgress(composer2, 0)
        }
        composer2.N()
        if (q51.H()) {
            q51.P()
        }
    }
    // The restart block captures the resolved model and navigate rather than the original
    // arguments. A later call therefore receives the model already created here, with the same
    // defaults and with bit 1 of changed set.
    val restartModel = screenModel
    val restartNavigate = navigate
    composer2.k()?.a { restartComposer: m51, _: Int ->
        NetworkForm2Screen(restartModel, msisdn, restartNavigate, restartComposer, c37.a(changed or 1), defaults)
    }
}

/**
 * The cast runs on every call, and a value that is not an NcForm2UiState makes it throw.
 */
private fun currentUiState(state: y88<*>): NcForm2UiState {
    return state.value as NcForm2UiState
}

/**
 * Reads the remembered self flag, which is set once when first created and not written again in
 * this code.
 */
private fun isSelfComplaint(state: un5<Boolean>): Boolean {
    return state.value
}
