/*
 * Declares no members of its own and only gathers a long set of injector, listener, callback and
 * component interfaces into one abstract type. A concrete subclass must therefore supply every
 * method that all of these interfaces declare. Because the class is abstract, it cannot be
 * instantiated directly, and the implementations live in its subclasses.
 */
package unnamed;

/**
 * The supertypes include short names such as n73, ex1.b and xj3 alongside descriptive ones. Adding
 * or removing any interface here changes the set of methods that every concrete subclass has to
 * implement, so a change here affects every subclass.
 */
public abstract class BaseCallbacks implements n73, ex1.b,
		xj3, AccountInjector, AddOnPackInjector, AssociateBalanceListener,
		SellPackCallback, BannerInjector, BillInjector, BundleInjector, CinemaHomeInjector,
		CinemaDetailInjector, CinemaPlayerInjector, CinemaSeeMoreListener, CinemaSearchInjector,
		CinemaCategoryInjector, CinemaHistoryInjector, ShopInjector,
		NewsInjector, AboutInjector, FaqInjector, LoanInjector, LoanHistoryInjector, LoginInjector,
		LogoutInjector, GameInjector, GameResultInjector, GameHomeInjector,
		RewardSelectionListener, GoldenFarmRewardsInjector, SurveyInjector,
		ResultCallback, TopiaHomeInjector, TopiaRewardInjector, TopiaTaskInjector, TopiaHistoryInjector,
		TopiaLevelComponent, TopiaGuideInjector, TopiaRankInjector, ActivityComponent, TopiaShareInjector,
		TopiaProfileInjector,
		SeasonalWinnersComponent, UnitedGameEntryInjector, UnitedGameResultInjector, UsageInjector,
		ViewStateListener, DataPackInjector, DashboardInjector, ReferralInjector, RechargeInjector,
		SettingsInjector,
		LocationInjector, MultiGameFragmentListener, BillPaymentInjector, CallerTuneInjector, InboxInjector,
		HelpInjector, FlexiPlanSelectionListener, InsuranceFragmentCallback, FragmentComponentInjector,
		OfferInjector, TicketInjector, ClassroomInjector, ClassroomGenericComponent,
		WellnessAcademyComponent, ClassroomDetailInjector, ZayFragmentInjector, HistoryInjector,
		ActivationInjector,
		CouponInjector, ContactInjector, FragmentComponent, MoreInjector, ProfileInjector, CategoryListInjector,
		CategoryFragmentInjector, SongDetailsListener, MyTuneFavoriteFragmentInjector, MyTuneHomeInjector,
		QrScanInjector,
		AlertInjector, TunesForYouInjector, TuneListListener, ViewAllSongsInjector,
		ListenerRegistry, PackPurchaseListener, ScratchCardInjector, EventInjector, PlanInjector,
		StarTierBenefitsCallback,
		EventListener2, CinemaPackInjector, PaymentInjector,
		PaymentResultInjector, PaymentMethodInjector, PaymentHistoryInjector, RedeemCouponView, RedeemNavigator,
		ShareInjector, TransferInjector, TransferScreenListener, StarPointFragmentInjector,
		StarPointHistoryInjector, StarRewardDetailsCallback, StarStatusListener, FragmentComponentBuilder,
		StarHomeInjector, StarBenefitInjector, StarLevelInjector, StarRewardInjector, StarRewardsListListener,
		StarVoucherInjector, TopUpFragmentInjector, ConfirmPaymentDialogInjector, VoiceInjector, WalletInjector {
}
