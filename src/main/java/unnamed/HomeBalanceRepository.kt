package unnamed

/** The home balance held for the session: the dashboard's repository (the app component's homeCache). */
typealias HomeBalanceRepository = DashboardRepository
