package unnamed

/** The STAR game rewards' first tab ("All rewards"): the backend's rewards list. */
class FirstTabFragment : GoldenFarmAllRewardsFragment()
