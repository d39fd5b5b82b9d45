/*
 * Runs the subscription screen: it connects a Play Billing client, queries three subscription
 * products, shows each plan's price on its tile, and launches the purchase flow for the plan the
 * user picked. Purchase results come back through onPurchasesUpdatedListener into
 * handlePurchasesUpdatedResult, which verifies the signature, acknowledges the purchase, writes
 * the plan flags into baseConfig and AppController, and moves on. The skip button runs
 * restorePurchases, which builds a second client, asks for owned subscriptions and passes each one
 * to queryPurchasesAsyncResult for the same checks. The ProductDetails fields are filled by the
 * billing callback in showProducts and read by processPurchase, so a purchase tap before the query
 * returns launches nothing. A Remote Config flag decides whether the continue link shows an
 * interstitial first.
 */
package com.eldevan.tracker.activities.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.LoadingDataActivity
import com.eldevan.tracker.ads.FullAd
import com.eldevan.tracker.databinding.ActivityInAppPurchaseBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.Security
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.baseConfig
import com.brameno.phonetrackerapp.util.toast
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deprecation warnings are silenced for the whole class, which overrides onBackPressed.
 */
@Suppress("DEPRECATION")
class InAppPurchaseActivity : BaseClass() {
    lateinit var binding: ActivityInAppPurchaseBinding
    /**
     * Fixed texts shown as toasts by showProducts and handlePurchasesUpdatedResult for the billing
     * outcomes they handle.
     */
    private val purchaseQueryFailAds = "Cannot query product"
    private val inAppPurchaseNotSupported = "In app purchases not supported"
    private val billingClientTimeOutAds = "Google billing client time out"
    private val purchasePendingToastAds = "Pro version is pending, it should be finished soon"
    private val billingClientNotReadyAds = "BillingClient not ready, check connection & try again"
    private val purchaseSuccessToastAds = "Purchase success"
    private val purchaseFailedToastAds = "Purchase failed, try again later"
    private val purchaseCancelToastAds = "Purchase process cancelled"
    private val purchaseOwnedToastAds = "Pro version is already purchased"
    private val productNotOwnedAds = "Pro version is not purchased"
    private val billingServiceNotAvailableAds = "Google billing service not available"
    private val itemNotAvailableAds = "Product not available"
    /**
     * Read once when the activity object is constructed; only the interAdInAppPurchase key is
     * looked up in this class.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    /**
     * Filled only when the product query returns OK with a matching id, and read by
     * processPurchase; while null, the matching plan cannot be bought.
     */
    private var productWeekDetails: ProductDetails? = null
    private var productMontDetails: ProductDetails? = null
    private var productYearDetails: ProductDetails? = null

    /**
     * Defaults to WEEK, so pressing the signup button without tapping a tile buys the product at
     * productIds[0], once its details have loaded.
     */
    var currentPurchaseSelected: PURCHASES = PURCHASES.WEEK

    private lateinit var billingClient: BillingClient
    /**
     * The code relies on positions, not names: index 0 fills productWeekDetails and the WEEK plan,
     * index 1 the MONTHLY plan, index 2 the YEAR plan, and the same indexes pick which baseConfig
     * plan flag a purchase sets.
     */
    private val productIds = arrayListOf<String>(
        "one_month_sub",
        "six_month_sub",
        "one_year_sub",

    )

    /**
     * Plan choices that processPurchase switches on; each maps to one ProductDetails field and one
     * offerToken slot in baseConfig.
     */
    enum class PURCHASES {
        MONTHLY, YEAR, WEEK
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initViews, because initViews attaches the skip button
        // listener through it.
        binding = ActivityInAppPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, false)

        initViews()
        binding.btnSignup.setOnClickListener {
            processPurchase()
        }

        binding.privacy.setOnClickListener {
            // Switched to true before handing off to the browser; onResume switches it back to
            // false when the user returns.
            setAppOpenEnable(true);
            startActivity( Intent( Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy-policy")) )

        }
        binding.termtouse.setOnClickListener {
            setAppOpenEnable(true);
            startActivity( Intent( Intent.ACTION_VIEW, Uri.parse("https://policies.example/terms-of-service")) )
        }

        binding.tvContinueWithAd.setOnClickListener {
            // When the Remote Config value is true, the move to HomeActivity waits for FullAd's
            // callback; otherwise it happens at once. Both paths finish this screen.
            if (remoteConfig.get("interAdInAppPurchase").asBoolean()){
                FullAd.getInstance().loadintertialads(this, object : FullAd.MyCallback {
                    override fun callbackCall() {
                        startActivity(Intent(this@InAppPurchaseActivity, HomeActivity::class.java))
                        finish()
                    }

                })
            }else{
                startActivity(Intent(this@InAppPurchaseActivity, HomeActivity::class.java))
                finish()
            }


        }

    }

    /**
     * Default back handling runs first and then HomeActivity is started, so leaving by back always
     * opens HomeActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        startActivity(Intent(this@InAppPurchaseActivity, HomeActivity::class.java))
        finish()
    }

    override fun onResume() {

        // Runs each time the screen comes to the front, including after returning from the browser
        // links above.
        setAppOpenEnable(false);
        super.onResume();
    }

    fun initViews() {
        // Routing results to onPurchasesUpdatedListener makes every launchBillingFlow outcome on
        // this client reach handlePurchasesUpdatedResult. The property is declared further down
        // but is initialised at construction, before onCreate calls this, so it is not null here.
        billingClient =
            BillingClient.newBuilder(this).setListener(onPurchasesUpdatedListener)
                .enablePendingPurchases().build()

        // Product prices appear only after this asynchronous setup reports OK; on any other setup
        // code the tiles keep their layout defaults and have no click listeners.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    logThis("onBillingSetupFinished: CONNECTED")
                    // The billing client is ready. You can query purchases here.
                    CoroutineScope(Dispatchers.IO).launch {
                        showProducts()
                    }
                } else {
                    logThis("onBillingSetupFinished: FAILED")
                }
            }

            override fun onBillingServiceDisconnected() {
                logThis("onBillingServiceDisconnected: DISCONNECTED")
                // Try to restart the connection right away.
                billingClient.startConnection(this)
            }
        })

        // The skip button restores earlier subscriptions instead of leaving the screen.
        binding.skip.setOnClickListener {
            restorePurchases()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the connection held in billingClient, which is the latest client assigned to
        // that field.
        billingClient.endConnection()
    }

    fun showProducts() {
        logThis("showProducts")
        // Asks for all three ids as subscriptions in one request, in productIds order.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productIds[0]).setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(productIds[1]).setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(productIds[2]).setProductType(BillingClient.ProductType.SUBS)
                    .build())
        )

        // Each returned product is matched against the ids ignoring case, so "ONE_YEAR_SUB" still
        // fills productYearDetails. The price shown is the first pricing phase of the first offer.
        // An OK result with an empty list changes nothing.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult, productDetailsList ->
            // check billingResult
            // process returned productDetailsList
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                logThis("showProducts: response=OK")
                logThis(productDetailsList.size.toString())
                if (productDetailsList.isNotEmpty()) {
                    logThis("showProducts: empty")
                    for (product in productDetailsList) {
                        logThis("showProducts: productDetails:$product")
                        // A null product gives a null id, which never equals a non-null id, so it
                        // is skipped.
                        if (product?.productId.equals(productIds[0], true)) {
                            productWeekDetails = product
                            logThis("showProducts: product is:" + product?.productId)
                            var formattedPrice =product?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                            // The tile's click listener is attached only here, after its price is
                            // known, so tapping a tile earlier does not change the selection.
                            CoroutineScope(Dispatchers.Main).launch {
                                binding.tvPriceWeek.text = formattedPrice
                                binding.clWeek.setOnClickListener() {
                                    weekly()
                                }
                            }
                        }
                        if (product?.productId.equals(productIds[1], true)) {
                            productMontDetails = product
                            logThis("showProducts: product is:" + product?.productId)
                            var formattedPrice =product?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                            CoroutineScope(Dispatchers.Main).launch {
                                binding.tvPriceMonth.text = formattedPrice
                                binding.clMonth.setOnClickListener() {
                                    monthly()
                                }
                            }
                        }
                        if (product?.productId.equals(productIds[2], true)) {
                            productYearDetails = product
                            logThis("showProducts: product is:" + product?.productId)
                            var formattedPrice =product?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                            CoroutineScope(Dispatchers.Main).launch {
                                binding.tvPriceYear.text = formattedPrice
                                binding.clYear.setOnClickListener() {
                                    annual()
                                }
                            }
                        }
                    }
                }
            } else {
                // Any non-OK query result leaves all three details null, so processPurchase
                // launches nothing for any plan.
                logThis("showProducts:else response=" + billingResult.responseCode)
                toast(purchaseQueryFailAds)
            }
        }
    }


    /**
     * On OK each purchase is handled separately, and an OK result with a null list does nothing.
     * Any other code is passed on with no purchase, so only the toast for that code runs.
     */
    private val onPurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchasesM ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                logThis("onPurchasesUpdatedListener: purchase:" + purchasesM?.size)
                purchasesM?.forEach {
                    logThis("onPurchasesUpdatedListener: handlePurchasesUpdatedResult for: $it")
                    handlePurchasesUpdatedResult(it, BillingClient.BillingResponseCode.OK)
                }
            } else {
                logThis("onPurchasesUpdatedListener: billingResult!=OK handlePurchasesUpdatedResult")
                handlePurchasesUpdatedResult(responseCode = billingResult.responseCode)
            }
        }

    /**
     * responseCode picks the branch; purchase is used only by the OK and ITEM_ALREADY_OWNED
     * branches, and the default null lets callers pass just a code.
     */
    private fun handlePurchasesUpdatedResult(
        purchase: Purchase? = null,
        responseCode: Int
    ) {

        logThis("handlePurchasesUpdatedResult: purchase:$purchase responseCode:$responseCode")

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                logThis("handlePurchasesUpdatedResult: responseCode=OK")

                val purchaseStatus: Purchase
                // An OK code with no purchase returns silently.
                if (purchase != null) {
                    purchaseStatus = purchase
                } else {
                    return
                }

                if (purchaseStatus.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    logThis("handlePurchasesUpdatedResult: PurchaseState=PURCHASED")
                    val originalJson: String = purchaseStatus.originalJson
                    val signature: String = purchaseStatus.signature
                    // Signature check comes before acknowledgement and flag writes; on failure the
                    // screen stays open and no flag changes.
                    if (!verifyValidSignature(originalJson, signature)) {
                        // Don't update the preference' value if the purchase is not for this
                        // application
                        toast( "Error : Invalid Purchase")
                        return
                    }
                    // The acknowledgement is asynchronous and its success callback starts
                    // LoadingDataActivity on its own; the flag writes and the move to HomeActivity
                    // below do not wait for it.
                    ackPurchase(purchaseStatus)
                    for (product in purchaseStatus.products) {
                        logThis("handlePurchasesUpdatedResult: product:$product")
                        // Example: a purchase whose products contain productIds[1] sets
                        // isMonthSubscribedAds plus the two shared flags. Flags are only set to
                        // true here, never cleared for other plans.
                        if (product == productIds[0]) {
                            logThis("handlePurchasesUpdatedResult: sub_monthly purchased")
                            baseConfig.isWeeklySubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }else if (product == productIds[1]) {
                            logThis("handlePurchasesUpdatedResult: sub_monthly6 purchased")
                            baseConfig.isMonthSubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }
                        else if (product == productIds[2]) {
                            logThis("handlePurchasesUpdatedResult: sub_yearly purchased")
                            baseConfig.isYearlySubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }
                    }

                    // Reached for every verified purchase, whatever products it holds, even one
                    // matching none of the three ids.
                    toast( purchaseSuccessToastAds)
                    startActivity(Intent(this@InAppPurchaseActivity, HomeActivity::class.java))
                    finish()
                } else if (purchaseStatus.purchaseState == Purchase.PurchaseState.PENDING) {
                    logThis("handlePurchasesUpdatedResult: PurchaseState=PENDING")
                    toast( purchasePendingToastAds)
                    baseConfig.isSubscribedAds = false
                    AppController.isAppPurchasedAds = false
                    baseConfig.isWeeklySubscribedAds = false
                    baseConfig.isMonthSubscribedAds = false
                    baseConfig.isYearlySubscribedAds = false
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logThis("handlePurchasesUpdatedResult: responseCode=USER_CANCELED")
                toast( purchaseCancelToastAds)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logThis("handlePurchasesUpdatedResult: responseCode=ITEM_ALREADY_OWNED")
                toast( purchaseOwnedToastAds)
                // From onPurchasesUpdatedListener this branch is only reached with a null
                // purchase, so only the toast runs; the block mirrors the PURCHASED path but does
                // not navigate.
                if (purchase != null) {
                    if (!verifyValidSignature(purchase.originalJson, purchase.signature)) {
                        // Don't update the preference' value if the purchase is not for this
                        // application
                        toast( "Error : Invalid Purchase")
                        return
                    }
                    ackPurchase(purchase)
                    for (product in purchase.products) {
                        logThis("handlePurchasesUpdatedResult: product:$product")
                        if (product == productIds[0]) {
                            logThis("handlePurchasesUpdatedResult: sub_monthly purchased")
                            baseConfig.isWeeklySubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }else if (product == productIds[1]) {
                            logThis("handlePurchasesUpdatedResult: sub_monthly6 purchased")
                            baseConfig.isMonthSubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }
                        else if (product == productIds[2]) {
                            logThis("handlePurchasesUpdatedResult: sub_yearly purchased")
                            baseConfig.isYearlySubscribedAds = true
                            baseConfig.isSubscribedAds = true
                            AppController.isAppPurchasedAds = true
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                logThis("handlePurchasesUpdatedResult: responseCode=ITEM_NOT_OWNED")
                toast( productNotOwnedAds)
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                logThis("handlePurchasesUpdatedResult: responseCode=SERVICE_UNAVAILABLE")
                toast( billingServiceNotAvailableAds)
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                logThis("handlePurchasesUpdatedResult: responseCode=ITEM_UNAVAILABLE")
                toast( itemNotAvailableAds)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logThis("handlePurchasesUpdatedResult: responseCode=BILLING_UNAVAILABLE")
                toast( billingClientNotReadyAds)
            }
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                logThis("handlePurchasesUpdatedResult: responseCode=SERVICE_TIMEOUT")
                toast( billingClientTimeOutAds)
            }
            else -> {
                logThis("handlePurchasesUpdatedResult:else: responseCode=$responseCode")
                if (!baseConfig.isSubscribedAds) {
                    toast( purchaseFailedToastAds)
                } else {
                    toast( purchaseOwnedToastAds)
                }
            }
        }
    }

    /**
     * Only unacknowledged purchases are sent; an already acknowledged one returns at once with no
     * dialog and no move. A non-OK acknowledgement result is ignored and not retried.
     */
    private fun ackPurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            logThis("ackPurchase: Acknowledging purchase")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK){
                    logThis("ackPurchase: purchase is Acknowledged")
                    toast("acknowledged")
                    // The dialog is shown just before this screen starts LoadingDataActivity and
                    // finishes.
                    WaitingDialog.showLatestDialog(this)

                    moveNextScreen()
                }
            }
        }
    }

    /**
     * Ends the purchase screen in favour of LoadingDataActivity; ackPurchase calls this only after
     * a successful acknowledgement.
     */
    private fun moveNextScreen() {
            startActivity(Intent(this@InAppPurchaseActivity, LoadingDataActivity::class.java))
            finish()

    }

    private fun restorePurchases() {
        // billingClient is overwritten here. Later calls through that field, including
        // processPurchase and onDestroy, then use this client, whose purchases listener does
        // nothing.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult: BillingResult, list: List<Purchase?>? -> }
            .build()
        // Holds the client that finished setup so the query runs on it even if billingClient is
        // reassigned.
        val finalBillingClient = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logThis("restorePurchases: onBillingSetupFinished")
                // A failed setup or a non-OK query result ends the restore with no toast and no
                // flag change.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logThis("restorePurchases: BillingResponseCode=OK")
                    finalBillingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ) { billingResult, purchases ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Each purchase starts HomeActivity and finishes this screen before
                            // queryPurchasesAsyncResult checks it. finish does not stop the loop,
                            // so every purchase in the list is still checked and may set flags.
                            if (purchases.isNotEmpty()) {
                                for (purchase in purchases) {

                                    startActivity(Intent(this@InAppPurchaseActivity, HomeActivity::class.java))
                                    finish()

                                    toast( "Restore Successfully")
                                    logThis("restorePurchases: Successfully restored")
                                    queryPurchasesAsyncResult(purchase, purchase.purchaseState)
                                }
                            } else {
                                // With nothing owned, the four baseConfig flags are cleared while
                                // AppController.isAppPurchasedAds keeps its value.
                                logThis("restorePurchases: Oops, No purchase found.")
                                baseConfig.isSubscribedAds = false
                                baseConfig.isWeeklySubscribedAds = false
                                baseConfig.isMonthSubscribedAds = false
                                baseConfig.isYearlySubscribedAds = false
                                toast( "Oops, No purchase found.")
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                logThis("restorePurchases: onBillingServiceDisconnected")
                // Reconnects the client now in billingClient with the same listener, so a later
                // successful setup runs the query again.
                billingClient.startConnection(this)
            }
        })
    }

    /**
     * Mirrors the purchase path for restored items: PURCHASED is verified, acknowledged and mapped
     * to flags by productIds position; PENDING shows the pending toast and clears the flags; any
     * other state clears them silently.
     */
    private fun queryPurchasesAsyncResult(purchase: Purchase?, purchaseState: Int) {
        when (purchaseState) {

            Purchase.PurchaseState.PURCHASED -> {
                // The signature check guards the acknowledgement and flag writes, so a purchase
                // that fails it sets nothing. The screen has already been left, since
                // restorePurchases navigates before calling this.
                if (purchase != null) {
                    val originalJson: String = purchase.originalJson
                    val signature: String = purchase.signature
                    if (!verifyValidSignature(originalJson, signature)) {
                        // Don't update the preference' value if the purchase is not for this
                        // application
                        toast("Error : Invalid Purchase")
                        return
                    }
                    // A restored purchase that is already acknowledged sends no request, so only
                    // the flag writes below happen.
                    ackPurchase(purchase)
                    for (product in purchase.products) {
                        logThis("restorePurchases: product:$product")
                        if (product == productIds[0]) {
                            logThis("restorePurchases: restored product is :$product")
                            AppController.isAppPurchasedAds = true
                            baseConfig.isSubscribedAds = true
                            baseConfig.isWeeklySubscribedAds = true

                        }
                        else if (product == productIds[1]) {
                            logThis("restorePurchases: restored product is :$product")
                            AppController.isAppPurchasedAds = true
                            baseConfig.isSubscribedAds = true
                            baseConfig.isMonthSubscribedAds = true

                        }

                        else if (product == productIds[2]) {
                            logThis("restorePurchases: restored product is :$product")
                            AppController.isAppPurchasedAds = true
                            baseConfig.isSubscribedAds = true
                            baseConfig.isYearlySubscribedAds = true

                        }
                    }
                }
            }
            Purchase.PurchaseState.PENDING -> {
                toast( purchasePendingToastAds)
                baseConfig.isSubscribedAds = false
                baseConfig.isWeeklySubscribedAds = false
                baseConfig.isMonthSubscribedAds = false
                baseConfig.isYearlySubscribedAds = false
            }
            else -> {
                baseConfig.isSubscribedAds = false
                baseConfig.isWeeklySubscribedAds = false
                baseConfig.isMonthSubscribedAds = false
                baseConfig.isYearlySubscribedAds = false
            }
        }
    }

    /**
     * All billing progress goes to the debug log under TAG.
     */
    private fun logThis(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Checks the purchase JSON and its signature against the key kept in the base_64key string
     * resource, via Security.verifyPurchase. An IOException counts as invalid; other exceptions
     * are not caught here.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security.verifyPurchase(
                getString(R.string.base_64key), signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Buys the plan in currentPurchaseSelected using the first offer of its ProductDetails. WEEK
     * stores that offer token in offerToken1Ads, MONTHLY in offerToken2Ads, YEAR in
     * offerToken3Ads, and the token is stored before the null check, so a null overwrites an
     * earlier value.
     */
    private fun processPurchase() {
        when (currentPurchaseSelected) {

            PURCHASES.WEEK -> {
                logThis("setOnClickListener: product::${productWeekDetails?.productId} clicked")

              baseConfig.offerToken1Ads =
                    productWeekDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken
                var selectedOfferToken =
                    productWeekDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken

                // A non-null token means productWeekDetails was non-null when it was read, so the
                // let builds the params.
                if (selectedOfferToken != null) {
                    // Mandatory step
                    val productDetailsParams = productWeekDetails?.let {
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                            it
                        ).setOfferToken(selectedOfferToken).build()
                    }

                    // Mandatory step
                    val productDetailsParamsList = listOf(productDetailsParams)

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Launch the purchase flow
                    billingClient.launchBillingFlow(this, billingFlowParams)
                } else {
                    // Only the WEEK branch logs a missing token; MONTHLY and YEAR skip the launch
                    // without a log.
                    logThis("Offer token or product details are null")
                }
            }

            // Same steps as WEEK, using productMontDetails and offerToken2Ads.
            PURCHASES.MONTHLY -> {
                logThis("setOnClickListener: product::" + productMontDetails?.productId + " clicked")
                baseConfig.offerToken2Ads =
                    productMontDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken
                logThis("test_sub_monthly6 OfferTokenAds " + baseConfig.offerToken2Ads)
                var selectedOfferToken =
                    productMontDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken
                if (selectedOfferToken != null) {
                    // Mandatory step
                    val productDetailsParams = productMontDetails?.let {
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                            it
                        ).setOfferToken(selectedOfferToken).build()
                    }

                    // Mandatory step
                    val productDetailsParamsList = listOf(productDetailsParams)

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Launch the purchase flow
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }
            }

            // Same steps as WEEK, using productYearDetails and offerToken3Ads.
            PURCHASES.YEAR -> {
                logThis("setOnClickListener: product::" + productYearDetails?.productId + " clicked")

                baseConfig.offerToken3Ads =
                    productYearDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken
                logThis("test_sub_yearly OfferTokenAds " + baseConfig.offerToken3Ads)
                var selectedOfferToken =
                    productYearDetails?.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken
                if (selectedOfferToken != null) {
                    // Mandatory step
                    val productDetailsParams = productYearDetails?.let {
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                            it
                        ).setOfferToken(selectedOfferToken).build()
                    }

                    // Mandatory step
                    val productDetailsParamsList = listOf(productDetailsParams)

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Launch the purchase flow
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }

            }
        }
    }

    /**
     * Called from the month tile listener set in showProducts. It sets the selection and gives
     * only the month tile the selected background, so exactly one tile looks chosen.
     */
    internal fun monthly() {
        currentPurchaseSelected =PURCHASES.MONTHLY
        binding.clYear.setBackgroundResource(R.drawable.bg_ads_remove_plans)
        binding.clMonth.setBackgroundResource(R.drawable.bg_ads_remove_plans_selected)
        binding.clWeek.setBackgroundResource(R.drawable.bg_ads_remove_plans)
    }

    /**
     * Year counterpart of monthly: selects YEAR and highlights only the year tile.
     */
    internal fun annual() {
        currentPurchaseSelected =PURCHASES.YEAR
        binding.clYear.setBackgroundResource(R.drawable.bg_ads_remove_plans_selected)
        binding.clMonth.setBackgroundResource(R.drawable.bg_ads_remove_plans)
        binding.clWeek.setBackgroundResource(R.drawable.bg_ads_remove_plans)
    }
    /**
     * Week counterpart of monthly: selects WEEK, the default selection, and highlights only the
     * week tile.
     */
    internal fun weekly() {
        currentPurchaseSelected =PURCHASES.WEEK
        binding.clYear.setBackgroundResource(R.drawable.bg_ads_remove_plans)
        binding.clMonth.setBackgroundResource(R.drawable.bg_ads_remove_plans)
        binding.clWeek.setBackgroundResource(R.drawable.bg_ads_remove_plans_selected)
    }
}
