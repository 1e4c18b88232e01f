/*
 * Holds one KYC profile edit form that several screens share, exposed as read-only StateFlows.
 * loadEditConfig fetches the edit config through fetchConsumer and copies its values into
 * KycEditFormState. The setters and toggles then replace that state through copy. goToNextCategory
 * steps an index through the selected category keys and publishes a navigation state for each one.
 * After the last category it submits a request built from the current form through submitConsumer,
 * and onSubmitSuccess resets that consumer and publishes SubmitSuccess.
 */
package mm.cws.telenor.app.features.kyc.editKyc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.requestmodel.kyc.CategorySubmit
import mm.cws.telenor.app.api.model.requestmodel.kyc.KycProfileSubmitRequest
import mm.cws.telenor.app.api.model.requestmodel.kyc.SectionSubmit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import unnamed.KycEditFormState
import unnamed.KycProfileRepository
import unnamed.ConsumerState
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend

internal class KycEditSharedViewModel(
    private val kycRepository: KycProfileRepository,
) : ViewModel() {

    /**
     * Screens read the state of these two consumers: fetchConsumer gates reloading in
     * preInitializeIfNeeded, and onSubmitSuccess resets submitConsumer.
     */
    val fetchConsumer = UserActionConsumer()
    val submitConsumer = UserActionConsumer()

    private val _formState = MutableStateFlow(KycEditFormState())
    val formStateFlow = _formState.asStateFlow()

    /**
     * Stays null until goToNextCategory publishes a navigation target or onSubmitSuccess publishes
     * SubmitSuccess.
     */
    private val _editState = MutableStateFlow<KycEditState?>(null)
    val editStateFlow = _editState.asStateFlow()

    /**
     * Position within the list made from selectedCategoryKeys, not a category key itself; it
     * starts at 0.
     */
    private val _currentCategoryIndex = MutableStateFlow(0)
    val categoryIndexFlow = _currentCategoryIndex.asStateFlow()

    private val _isEditComplete = MutableStateFlow(false)
    val isEditCompleteFlow = _isEditComplete.asStateFlow()

    private val _isSubmitInProgress = MutableStateFlow(false)

    // The edit screen calls this each time it is shown: the config loads once, unless it failed.
    fun preInitializeIfNeeded() {
        if (fetchConsumer.state.value is ConsumerState.Idle || fetchConsumer.state.value is ConsumerState.Error) {
            loadEditConfig()
        }
    }

    fun loadEditConfig() = viewModelScope.launch {
        val response = consumeActionSuspend(fetchConsumer) {
            // A null result from the repository throws here, inside the block passed to
            // consumeActionSuspend, so it never reaches the mapping below.
            kycRepository.fetchKycProfileEditConfig()!!
        }
        // When the consume call yields null, the form keeps its previous values.
        if (response != null) {
            // Missing text fields become empty strings so the inputs always hold a String. Missing
            // choice keys stay null, meaning nothing is chosen. Null category values are dropped
            // before forming the selected set.
            _formState.update {
                it.copy(
                    fullName = response.fields?.fullName?.value ?: "",
                    ageRangeKey = response.fields?.ageRange?.value,
                    genderKey = response.fields?.gender?.value,
                    nationalityKey = response.fields?.nationality?.value,
                    alternativeMsisdn = response.fields?.alternativeMsisdn?.value ?: "",
                    email = response.fields?.email?.value ?: "",
                    regionKey = response.fields?.regionTownship?.region?.value,
                    townshipKey = response.fields?.regionTownship?.township?.value,
                    address = response.fields?.address?.value ?: "",
                    familySizeKey = response.fields?.familySize?.value,
                    occupationKey = response.fields?.occupation?.value,
                    monthlyIncomeKey = response.fields?.monthlyIncome?.value,
                    preferredCommChannelKey = response.fields?.preferredCommunicationChannel?.value,
                    selectedCategoryKeys = response.categories?.values?.filterNotNull()?.toSet() ?: emptySet(),
                    categorySelections = buildCategorySelections(response.categories),
                    categoryFormData = buildCategoryFormData(response.categories)
                )
            }
        }
    }

    // Initializes selections from config.
    private fun buildCategorySelections(
        categories: KycProfileEditConfigResponse.Categories?
    ): Map<Int, Map<Int, Set<Int>>> {
        // Maps category key to section key to chosen option keys. Items or sections without a key
        // are skipped, and a section with null values gets an empty set. For example, category 3
        // with section 7 and values [1, null, 4] gives {3: {7: {1, 4}}}.
        val categorySelections = mutableMapOf<Int, Map<Int, Set<Int>>>()
        categories?.items?.filterNotNull()?.forEach { categoryItem ->
            val categoryKey = categoryItem.key ?: return@forEach

            val categorySections = mutableMapOf<Int, Set<Int>>()
            categoryItem.sections?.filterNotNull()?.forEach { section ->
                val sectionKey = section.key ?: return@forEach
                categorySections[sectionKey] = section.values?.filterNotNull()?.toSet() ?: emptySet()
            }

            categorySelections[categoryKey] = categorySections
        }
        return categorySelections
    }

    private fun buildCategoryFormData(
        categories: KycProfileEditConfigResponse.Categories?
    ): Map<Int, Map<String, Any>> {
        // Fields with a null key or null value are left out, so a category whose fields are all
        // null still gets an entry, mapped to an empty map.
        val categoryFormData = mutableMapOf<Int, Map<String, Any>>()
        categories?.items?.filterNotNull()?.forEach { categoryItem ->
            val categoryKey = categoryItem.key ?: return@forEach

            val formData = mutableMapOf<String, Any>()
            categoryItem.form?.filterNotNull()?.forEach { formField ->
                val fieldKey = formField.key ?: return@forEach
                formField.value?.let { formData[fieldKey] = it }
            }

            categoryFormData[categoryKey] = formData
        }
        return categoryFormData
    }

    fun setAgeRangeKey(ageRangeKey: Int?) {
        _formState.update { it.copy(ageRangeKey = ageRangeKey) }
    }

    fun setGenderKey(genderKey: Int?) {
        _formState.update { it.copy(genderKey = genderKey) }
    }

    fun setNationalityKey(nationalityKey: Int?) {
        _formState.update { it.copy(nationalityKey = nationalityKey) }
    }

    fun setAlternativeMsisdn(value: String) {
        _formState.update { it.copy(alternativeMsisdn = value) }
    }

    fun setEmail(value: String) {
        _formState.update { it.copy(email = value) }
    }

    /**
     * Any township chosen before the region change is cleared here.
     */
    fun setRegionKey(regionKey: Int?) {
        // Reset township when region changes
        _formState.update { it.copy(regionKey = regionKey, townshipKey = null) }
    }

    fun setTownshipKey(townshipKey: Int?) {
        _formState.update { it.copy(townshipKey = townshipKey) }
    }

    fun setAddress(value: String) {
        _formState.update { it.copy(address = value) }
    }

    fun setFamilySizeKey(familySizeKey: Int?) {
        _formState.update { it.copy(familySizeKey = familySizeKey) }
    }

    fun setOccupationKey(occupationKey: Int?) {
        _formState.update { it.copy(occupationKey = occupationKey) }
    }

    fun setMonthlyIncomeKey(monthlyIncomeKey: Int?) {
        _formState.update { it.copy(monthlyIncomeKey = monthlyIncomeKey) }
    }

    fun setFullName(value: String) {
        _formState.update { it.copy(fullName = value) }
    }

    fun setPreferredCommChannelKey(value: Int?) {
        _formState.update { it.copy(preferredCommChannelKey = value) }
    }

    /**
     * A selected key is always removed. An unselected key is added only while fewer than maxItems
     * are selected. For example, with maxItems 2 and {1, 2}, toggling 3 leaves the set unchanged,
     * and toggling 2 gives {1}.
     */
    fun toggleSelectedCategory(categoryKey: Int, maxItems: Int) {
        _formState.update { state ->
            val selected = state.selectedCategoryKeys
            val newSelected = when {
                selected.contains(categoryKey) -> selected - categoryKey
                selected.size < maxItems -> selected + categoryKey
                else -> selected
            }
            state.copy(selectedCategoryKeys = newSelected)
        }
    }

    fun toggleSectionOption(
        categoryKey: Int,
        sectionKey: Int,
        optionKey: Int,
        @Suppress("UNUSED_PARAMETER") optionValue: String,
        @Suppress("UNUSED_PARAMETER") allOptions: List<*>,
        maxItems: Int,
    ) {
        // Builds new outer and inner maps instead of changing the ones held by the current state.
        // The per-section limit works like toggleSelectedCategory: with maxItems 1 and {5},
        // toggling 6 is ignored.
        _formState.update { state ->
            val categorySelections = state.categorySelections.toMutableMap()
            val sectionSelections = (categorySelections[categoryKey] ?: emptyMap()).toMutableMap()
            val currentSelections = sectionSelections[sectionKey] ?: emptySet()
            val newSelections = when {
                currentSelections.contains(optionKey) -> currentSelections - optionKey
                currentSelections.size < maxItems -> currentSelections + optionKey
                else -> currentSelections
            }
            sectionSelections[sectionKey] = newSelections
            categorySelections[categoryKey] = sectionSelections
            state.copy(categorySelections = categorySelections)
        }
    }

    /**
     * Overwrites any earlier value for the field and creates the category entry if it is absent.
     */
    fun setCategoryFieldValue(categoryKey: Int, fieldKey: String, value: Any) {
        _formState.update { state ->
            val categoryFormData = state.categoryFormData.toMutableMap()
            val fieldData = (categoryFormData[categoryKey] ?: emptyMap()).toMutableMap()
            fieldData[fieldKey] = value
            categoryFormData[categoryKey] = fieldData
            state.copy(categoryFormData = categoryFormData)
        }
    }

    // Moves to the next selected category, or submits once past the last one.
    fun goToNextCategory(fromIndex: Int? = null) {
        val form = _formState.value
        // Indexes follow the set's iteration order, so changing the selection between steps can
        // change which key an index refers to.
        val categoryKeys = form.selectedCategoryKeys.toList()
        val index = fromIndex ?: _currentCategoryIndex.value
        // With three selected keys, index 1 moves to the third key at index 2. Index 2 gives 3,
        // which is not less than 3, so the profile is submitted. A fromIndex of -1 yields 0, the
        // first key. With no selected keys, index 0 gives 1, which is not less than 0, so
        // submission happens at once.
        val nextIndex = index + 1

        if (nextIndex < categoryKeys.size) {
            _currentCategoryIndex.value = nextIndex
            _editState.value = KycEditState.NavigateToInterestDetail(
                categoryKey = categoryKeys[nextIndex],
                categoryIndex = nextIndex,
            )
        } else {
            submitProfile()
        }
    }

    fun onSubmitSuccess() {
        // The consumer is reset to Idle before SubmitSuccess is published, so a later submission
        // starts from Idle.
        submitConsumer.state.value = ConsumerState.Idle
        _editState.value = KycEditState.SubmitSuccess
    }

    private fun submitProfile() = viewModelScope.launch {
        consumeActionSuspend(submitConsumer) {
            // The request is built when this block runs, from whatever the form holds at that
            // moment.
            kycRepository.submitKycProfile(buildSubmitRequest())!!
        }
    }

    private fun buildSubmitRequest(): KycProfileSubmitRequest {
        val form = _formState.value

        // Only the currently selected categories are sent. Section selections and form data kept
        // for deselected categories stay in the state but are dropped here.
        val categoriesList = form.selectedCategoryKeys.map { categoryKey ->
            val selections = form.categorySelections[categoryKey].orEmpty()
            val sections = selections.map { (sectionKey, values) ->
                SectionSubmit(key = sectionKey, value = values.toList())
            }
            // Blank string values are removed and values of other types are always kept. A
            // category with no form data sends an empty map.
            val formDataMap = form.categoryFormData[categoryKey]
                ?.filterValues { value ->
                    when (value) {
                        is String -> value.isNotBlank()
                        else -> true
                    }
                } ?: emptyMap<String, Any>()
            CategorySubmit(key = categoryKey, sections = sections, form = formDataMap)
        }

        // Blank text fields are sent as null rather than as empty strings; for example, an email
        // of "  " becomes null.
        return KycProfileSubmitRequest(
            fullName = form.fullName.ifBlank { null },
            ageRange = form.ageRangeKey,
            gender = form.genderKey,
            nationality = form.nationalityKey,
            alternativeMsisdn = form.alternativeMsisdn.ifBlank { null },
            email = form.email.ifBlank { null },
            region = form.regionKey,
            township = form.townshipKey,
            address = form.address.ifBlank { null },
            familySize = form.familySizeKey,
            occupation = form.occupationKey,
            monthlyIncome = form.monthlyIncomeKey,
            preferredCommunicationChannel = form.preferredCommChannelKey,
            categories = categoriesList,
        )
    }
}
