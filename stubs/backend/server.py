#!/usr/bin/env python3
"""Stand-in for the app's server, for running and testing the app on this machine.

Serves the app's sign-in, settings, session and home endpoints under /api/ with the JSON names of
the app's own Retrofit models, keeping all state in memory; /_stub/ holds the control endpoints a
run or a test uses (settings, header enrichment, one-time codes, token lifetime, account values).

    python3 stubs/backend/server.py --port 8089      (--port 0 picks a free port)

The first line on stdout is "LISTENING <port>"; then one line per request, and "OTP <msisdn> <code>"
for every one-time code made (the stand-in for the SMS).
"""
import argparse
import base64
import copy
import hashlib
import hmac
import json
import re
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

APP_VERSION = "4.16.1"          # what TokenRefreshInterceptor sends as ?v=
LINK_HOST = "app.example"        # host of the deep links in cards and settings items (--link-host)
SECRET = secrets.token_bytes(32)  # signs the JWT-shaped tokens; they are checked by lookup anyway
LOCK = threading.RLock()

DEFAULT_SETTINGS = {
    # SettingsDataAttributes (GET v1/{lang}/settings, data.attribute); the flags are 0/1.
    "maintenanceMode": 0,
    "maintenanceMessage": "We are improving our service. Please try again later.",
    "forcedUpdate": 0,             # 1 forces the update whatever the version
    "isUpdateAvailable": 0,        # 1 offers the update whatever the version
    "latestVersion": APP_VERSION,  # a client below it is offered the update
    "minVersion": "4.0.0",         # a client below it must update
    "androidBannedVersions": "",   # comma list of versions that must update
    "appTokenType": "jwt",         # a stored token of another type is exchanged
    "authOtpLength": 6,
    "authOtpInterval": 60,         # resend countdown, seconds
    "otpExpireSeconds": 300,
    "loginMethod": None,           # null: the app's LoginType.DEFAULT
    "defaultLang": "en",
    "isZawgyiView": 1,
    "updateInterval": 86400,       # seconds between update prompts
    "currency": "Ks",
    "privacyPolicy": "https://www.example.com/privacy",
    "faqLink": "https://www.example.com/faq",
    "appUpdatePopUpHeading": "Update available",
    "appUpdatePopUpDesc": "A new version of the app is ready to install.",
    "onLoginSlides": None,         # null: three slides served from /img/
    # home content (links are https://<link host>/<path>)
    "dashboardCards": [["All balance", "all-balance"], ["Top up", "topup"], ["Buy packs", "shop"],
                       ["Usage", "usage"], ["Points", "points"], ["Spin & win", "spin-win"],
                       ["Cinema", "cinema"], ["Caller tunes", "mytunes"]],
    "lifestyleCards": [["Telemedicine", "telemedicine"], ["Cinema", "cinema"],
                       ["Caller tunes", "mytunes"], ["AIA challenge", "aia"]],
    "gameCards": [["Toh Toh United", "toh-toh-united"], ["Spin & win", "spin-win"],
                  ["Bike Rush", "games/open-bikerush"]],
}

# Pack catalogue for the promo section (PackData names); isBuy is computed from the balance.
CATALOG = [
    {"id": 101, "offerId": "DATA1GB7D", "offerName": "1 GB Data", "offerType": "data", "offerPrice": 1500.0,
     "offerVolume": 1.0, "offerVolumeUnit": "GB", "offerValidity": 7, "offerValidityUnit": "day"},
    {"id": 102, "offerId": "DATA5GB30D", "offerName": "5 GB Data", "offerType": "data", "offerPrice": 5000.0,
     "offerVolume": 5.0, "offerVolumeUnit": "GB", "offerValidity": 30, "offerValidityUnit": "day"},
    {"id": 201, "offerId": "VOICE100M7D", "offerName": "100 Minutes", "offerType": "voice", "offerPrice": 1000.0,
     "offerVolume": 100.0, "offerVolumeUnit": "Min", "offerValidity": 7, "offerValidityUnit": "day"},
]


class State:
    def __init__(self):
        self.settings = copy.deepcopy(DEFAULT_SETTINGS)
        self.he_msisdn = None   # number "on the mobile network" for header enrichment
        self.otps = {}          # msisdn -> {otp, code, exp, tries}
        self.last_otp = {}      # msisdn -> last code made (for /_stub/otp)
        self.he_codes = {}      # code -> {msisdn, exp}
        self.sessions = {}      # access token -> session
        self.refresh = {}       # refresh token -> access token
        self.accounts = {}      # msisdn -> account
        self.token_ttl = 3600
        self.refresh_ttl = 30 * 86400
        self.next_uid = 1001
        # page -> card groups of GET v1/{lang}/cards?page= (set with /_stub/cards); the lifestyle
        # and multiple_game pages fall back to the settings' lifestyleCards / gameCards
        self.card_pages = {
            "special": [{"title": "Special offers", "type": "image", "cards": [
                ["Double data weekend", "shop"], ["Spin & win", "spin-win"]]}],
            "offers4u": [{"title": "Offers for you", "type": "image", "cards": [
                ["Bonus minutes", "shop"], ["Cinema pass", "cinema"]]}],
        }


S = State()


# ---------------------------------------------------------------- helpers

def now():
    return int(time.time())


def vtuple(v):
    return tuple(int(x) for x in re.findall(r"\d+", str(v or "0"))[:4])


def flag(x):
    return 1 if x in (1, True, "1", "true", "on") else 0


def b64(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def make_token(msisdn, uid, kind, exp):
    head = b64(json.dumps({"alg": "HS256", "typ": "JWT"}).encode())
    body = b64(json.dumps({"sub": msisdn, "uid": uid, "typ": kind, "exp": exp,
                           "jti": secrets.token_hex(8)}).encode())
    sig = b64(hmac.new(SECRET, f"{head}.{body}".encode(), hashlib.sha256).digest())
    return f"{head}.{body}.{sig}"


def png(name):
    """A small solid-colour PNG, its colour taken from the name."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    w = h = 16
    raw = b"".join(b"\x00" + bytes((r, g, b)) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def normalise_msisdn(raw):
    """'09791234567', '+959791234567', '959791234567', '9791234567' -> '959791234567'; None if malformed."""
    digits = re.sub(r"[\s\-()]", "", str(raw or ""))
    m = re.fullmatch(r"(?:\+?95|0095|0)?(9\d{7,9})", digits)
    return "95" + m.group(1) if m else None


def fmt_mb(mb):
    return f"{mb / 1024:.2f} GB" if mb >= 1024 else f"{mb:g} MB"


def error(code, title, message):
    """The error body the app parses (ApiError: status, errors.message.title/message)."""
    return code, {"status": "error", "errors": {"message": {"title": title, "message": message}}}


# ---------------------------------------------------------------- state: accounts and sessions

def account(msisdn):
    acct = S.accounts.get(msisdn)
    if acct is None:
        exp = now() + 7 * 86400
        acct = S.accounts[msisdn] = {
            "msisdn": msisdn, "userId": S.next_uid, "name": f"Customer {msisdn[-4:]}", "email": "",
            "payType": "prepaid", "balance": 5000.0,
            "data": 2048.0, "dataTotal": 5120.0, "voice": 100.0, "voiceTotal": 300.0,
            "sms": 50.0, "smsTotal": 100.0,
            "packs": [
                {"offerId": "DATA5GB30D", "title": "5 GB Data", "type": "data", "total": 5120, "unit": "MB", "expireAt": exp},
                {"offerId": "VOICE300M30D", "title": "300 Minutes", "type": "voice", "total": 300, "unit": "Min", "expireAt": exp},
                {"offerId": "SMS100", "title": "100 SMS", "type": "sms", "total": 100, "unit": "SMS", "expireAt": exp},
            ],
            "registrationStatus": 1, "kycProgress": 40, "points": 1200.0, "starStatus": "silver",
            "spinWinStatus": 1, "planId": 1, "planTitle": "Standard prepaid plan",
            "lastMonthBill": 0.0, "currentMonthBill": 0.0, "popups": {}, "locationConsent": None, "rateCutters": [], "vas": [], "fcmToken": None, "deviceId": None,
            "signedUp": now(),
        }
        S.next_uid += 1
        acct["_new"] = True
    return acct


def issue_tokens(msisdn, token_type=None):
    """A new session for msisdn; returns the jwt Attribute the app saves (SessionManager2.saveLoginAttribute)."""
    acct = account(msisdn)
    kind = token_type or S.settings.get("appTokenType") or "jwt"
    exp, rexp = now() + S.token_ttl, now() + S.refresh_ttl
    access = make_token(msisdn, acct["userId"], kind, exp)
    refresh = secrets.token_urlsafe(32)
    S.sessions[access] = {"msisdn": msisdn, "userId": acct["userId"], "tokenType": kind,
                          "exp": exp, "rexp": rexp, "refresh": refresh}
    S.refresh[refresh] = access
    is_new = acct.pop("_new", False)
    return {"token": access, "refreshToken": refresh,
            "tokenExpireIn": S.token_ttl, "refreshTokenExpireIn": S.refresh_ttl,  # seconds from now
            "userId": acct["userId"], "msisdn": msisdn, "tokenType": kind,
            "isSignUp": 1 if is_new else 0, "deletedUser": 0, "isSpecialOfferEligible": 0}


def end_session(access):
    sess = S.sessions.pop(access, None)
    if sess:
        S.refresh.pop(sess["refresh"], None)
    return sess


# ---------------------------------------------------------------- request context and envelope

class Req:
    def __init__(self, handler, method, path, query, body, lang):
        self.h, self.method, self.path, self.q, self.body = handler, method, path, query, body
        self.lang = lang if lang and lang != "{lang}" else "en"
        self.v = query.get("v") or APP_VERSION
        self.host = handler.headers.get("Host") or "127.0.0.1"
        self.session = self.acct = None

    def header(self, name):
        return self.h.headers.get(name)

    def img(self, name):
        return {"2x": f"http://{self.host}/img/{name}.png", "3x": f"http://{self.host}/img/{name}@3x.png"}

    def link(self, path, title=None, kind="in_app"):
        url = path if path.startswith("http") else f"https://{LINK_HOST}/{path}"
        return {"type": kind, "url": url, "title": title}


def update_flags(v):
    """(maintenance, forced, optional) for a client of version v, from the settings state."""
    s = S.settings
    banned = [x.strip() for x in str(s.get("androidBannedVersions") or "").split(",") if x.strip()]
    forced = flag(s.get("forcedUpdate")) or int(vtuple(v) < vtuple(s.get("minVersion"))) or int(v in banned)
    optional = 0 if forced else (flag(s.get("isUpdateAvailable")) or int(vtuple(v) < vtuple(s.get("latestVersion"))))
    return flag(s.get("maintenanceMode")), forced, optional


def app_settings(req):
    """data.appSettings (CommonApiSettings; names as in mvp/model/xshop/AppSettings.kt)."""
    s = S.settings
    maint, forced, optional = update_flags(req.v)
    return {"isMaintenance": maint, "maintenanceMessage": s.get("maintenanceMessage"),
            "forcedUpdate": forced, "isUpdateAvailable": optional,
            "updateInterval": s.get("updateInterval"), "isZawgyiView": s.get("isZawgyiView"),
            "appUpdatePopUpHeading": s.get("appUpdatePopUpHeading"), "appUpdatePopUpDesc": s.get("appUpdatePopUpDesc"),
            "loginMethod": s.get("loginMethod"), "latestVersion": s.get("latestVersion"),
            "balanceCacheTimeout": 60, "pullToRefreshThreshold": 30, "isDashboardBuyAgainEnabled": True,
            "appOnboardEnable": 0, "simRegistration": 1, "simRegistrationV2": 1, "autoShakeNwinSec": 4,
            "dynamicNotificationEnable": 0, "tpayFeature": 1,
            "inAppPageShareEnable": s.get("inAppPageShareEnable")}


def ok(req, attribute, kind, **extra):
    """The success envelope: ApiResponse / HomeBalance / HomeProfile / Account ... all read
    status + data.{appSettings, attribute, responseLanguage, type}."""
    data = {"appSettings": app_settings(req), "attribute": attribute, "responseLanguage": req.lang, "type": kind}
    data.update(extra)
    return 200, {"status": "success", "data": data}


# ---------------------------------------------------------------- routes

ROUTES = []  # (method, compiled regex, handler, needs auth, also without /api prefix)


def route(method, path, auth=True, bare=False):
    rx = re.compile("^" + re.sub(r"\\\{(\w+)\\\}", r"(?P<\1>[^/]+)", re.escape(path)) + "$")  # {lang}, {packId} ...

    def deco(fn):
        ROUTES.append((method, rx, fn, auth, bare))
        return fn
    return deco


# --- settings

def login_slides(req):
    slides = S.settings.get("onLoginSlides")
    if slides is not None:
        return slides

    def image(n, lang):
        i = req.img(f"slide{n}-{lang}")
        return {"image2x": i["2x"], "image3x": i["3x"]}
    return {"featureStatus": 1, "isAutoScroll": 1, "autoScrollInterval": 4,
            "sliders": [{"en": image(n, "en"), "my": image(n, "my"), "zh": image(n, "zh"), "order": n, "status": 1}
                        for n in (1, 2, 3)]}


@route("GET", "v1/{lang}/settings", auth=False)
def get_settings(req):
    s = S.settings
    maint, forced, optional = update_flags(req.v)
    attr = {"maintenanceMode": maint, "maintenanceMessage": s.get("maintenanceMessage"),
            "forcedUpdate": forced, "isUpdateAvailable": optional, "latestVersion": s.get("latestVersion"),
            "androidBannedVersions": s.get("androidBannedVersions"), "appTokenType": s.get("appTokenType"),
            "authOtpLength": s.get("authOtpLength"), "authOtpInterval": s.get("authOtpInterval"),
            "loginMethod": s.get("loginMethod"), "defaultLang": s.get("defaultLang"),
            "isZawgyiView": s.get("isZawgyiView"), "updateInterval": s.get("updateInterval"),
            "currency": s.get("currency"), "privacyPolicy": s.get("privacyPolicy"), "faqLink": s.get("faqLink"),
            "notificationExpiration": 30, "themeType": 0, "redirectTo4X": 0, "tpayPostpaidFeature": 1,
            "tpayDenominators": [1000, 3000, 5000, 10000], "onLoginSlides": login_slides(req)}
    return ok(req, attr, "settings")


# --- sign-in: one-time code

@route("POST", "v1/{lang}/local-auth/send-otp", auth=False)
def send_otp(req):
    raw = req.body.get("msisdn") or req.header("X-Attempted-Msisdn")
    msisdn = normalise_msisdn(raw)
    if not msisdn:
        return error(400, "Invalid number", "Please enter a valid mobile number, e.g. 09 7xxx xxxx.")
    if not re.match(r"9597[4-9]", msisdn):
        return error(400, "Unknown number", "This number is not on our network.")
    length = max(4, min(int(S.settings.get("authOtpLength") or 6), 6))
    otp = "".join(secrets.choice("0123456789") for _ in range(length))
    ttl = int(S.settings.get("otpExpireSeconds") or 300)
    code = secrets.token_hex(8)
    S.otps[msisdn] = {"otp": otp, "code": code, "exp": now() + ttl, "tries": 0}
    S.last_otp[msisdn] = {"msisdn": msisdn, "otp": otp, "code": code, "expiresAt": now() + ttl}
    print(f"OTP {msisdn} {otp}", flush=True)
    return ok(req, {"msisdn": msisdn, "code": code, "otp": None, "expire_within": float(ttl)}, "otp")


@route("POST", "v1/{lang}/local-auth/verify-otp", auth=False)
def verify_otp(req):
    msisdn = normalise_msisdn(req.body.get("msisdn"))
    entered = str(req.body.get("otp") or "")
    pending = S.otps.get(msisdn) if msisdn else None
    # 402 makes LocalAuthOTPFragment go back to the number screen; other codes clear the fields.
    if not pending or pending["exp"] < now():
        S.otps.pop(msisdn, None)
        return error(402, "Code expired", "This code has expired. Please request a new one.")
    if req.body.get("code") and req.body.get("code") != pending["code"]:
        return error(402, "Code replaced", "A newer code was sent. Please request a new one.")
    if not hmac.compare_digest(entered, pending["otp"]):
        pending["tries"] += 1
        if pending["tries"] >= 3:
            del S.otps[msisdn]
            return error(402, "Too many attempts", "Please request a new code.")
        return error(400, "Wrong code", f"The code is not correct. Attempts left: {3 - pending['tries']}.")
    del S.otps[msisdn]
    return ok(req, issue_tokens(msisdn), "login")


# --- sign-in: header enrichment (the app calls the GETs on an absolute URL: served bare too)

def he_unavailable():
    return error(403, "Not on mobile data", "Turn on mobile data to sign in automatically.")


@route("GET", "v1/{lang}/local-auth/he-auth", auth=False, bare=True)
def he_code(req):
    if not S.he_msisdn:
        return he_unavailable()
    code = secrets.token_hex(16)
    S.he_codes[code] = {"msisdn": S.he_msisdn, "exp": now() + 120}
    print(f"HE {S.he_msisdn} {code}", flush=True)
    return ok(req, {"msisdn": S.he_msisdn, "code": code, "expire_within": 120.0}, "he")


@route("GET", "v1/{lang}/local-auth/get-msisdn", auth=False, bare=True)
def he_msisdn(req):
    if not S.he_msisdn:
        return he_unavailable()
    return ok(req, {"msisdn": S.he_msisdn, "code": None, "expire_within": None}, "he")


@route("POST", "v1/{lang}/local-auth/he-auth", auth=False)
def he_submit(req):
    # The body is a JsonBuilder whose keys the code does not show: "code" is read, or any value
    # that equals an issued code.
    values = [req.body.get("code")] + [v for v in req.body.values() if isinstance(v, str)]
    entry = next((S.he_codes.pop(v) for v in values if v in S.he_codes), None)
    if not entry or entry["exp"] < now():
        return error(401, "Sign-in failed", "Automatic sign-in failed. Please sign in with your number.")
    return ok(req, issue_tokens(entry["msisdn"]), "login")


# --- tokens

@route("POST", "v3/{lang}/oauth/refresh-token", auth=False)
def refresh_token(req):
    old_access = S.refresh.get(str(req.body.get("refresh_token") or ""))
    sess = S.sessions.get(old_access) if old_access else None
    if not sess or sess["rexp"] < now():
        if old_access:
            end_session(old_access)
        return error(410, "Session expired", "Please sign in again.")
    end_session(old_access)
    return ok(req, issue_tokens(sess["msisdn"], sess["tokenType"]), "token")


@route("POST", "v3/{lang}/oauth/exchange-token")
def exchange_token(req):
    kind = req.body.get("tokenType") or S.settings.get("appTokenType") or "jwt"
    end_session(req.token)
    return ok(req, issue_tokens(req.session["msisdn"], kind), "token")


@route("GET", "v1/{lang}/oauth/mytm/logout")
def logout(req):
    end_session(req.token)
    code, body = ok(req, {"title": "Logged out", "message": "You have been logged out."}, "logout")
    body["message"] = "You have been logged out."  # mvp/model/Logout.message
    return code, body


# --- balance

def pie(kind, remaining, total, unit, packs):
    packs_list = [{"offerId": p["offerId"], "title": p["title"], "totalAmount": int(p["total"]),
                   "remainingAmount": int(min(p["total"], remaining)), "unit": p.get("unit", unit),
                   "remainingUnit": p.get("unit", unit), "expireAt": time.strftime("%d %b %Y", time.localtime(p["expireAt"])),
                   "expireAtV2": time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(p["expireAt"])),
                   "convertRemainingAmount": float(min(p["total"], remaining)), "volume": str(p["total"]),
                   "volumeUnit": p.get("unit", unit), "accountType": 0, "isAutoRenewable": 0,
                   "isTransferAble": 1 if kind == "data" else 0, "buyAgain": 1, "isShalSubooExpired": 0,
                   "isPackLow": remaining < 0.1 * p["total"]}
                  for p in packs if p.get("type") == kind]
    text = fmt_mb(remaining) if kind == "data" else f"{remaining:g} {unit}"
    conv = remaining / 1024 if kind == "data" and remaining >= 1024 else remaining
    conv_unit = ("GB" if remaining >= 1024 else "MB") if kind == "data" else unit
    return {"type": kind, "total": int(max(total, remaining)), "remaining": int(remaining), "unit": unit,
            "count": len(packs_list), "remainingStr": text, "remainingDouble": float(remaining),
            "convertRemaining": round(conv, 2), "convertRemainingStr": f"{conv:.2f}".rstrip("0").rstrip("."),
            "remainingUnit": conv_unit, "packsList": packs_list, "isShalSubooExpired": 0}


def widget(req, a):
    """BalanceWidgetData (unnamed/BalanceWidgetData.kt; items are BalanceText title/subtitle)."""
    return {"autoRefreshIntervalInSeconds": 900, "manualRefreshIntervalInSeconds": 60, "msisdn": a["msisdn"],
            "updated": "Updated " + time.strftime("%d %b %Y %H:%M"), "widgetFeatureStatus": 1,
            "isRefreshButtonEnabled": True,
            "balance": {"title": f"{a['balance']:,.0f} Ks", "subtitle": "Balance"},
            "data": {"title": fmt_mb(a["data"]), "subtitle": "Data"},
            "voice": {"title": f"{a['voice']:g} Min", "subtitle": "Voice"}}


def promo_packs(a):
    return [dict(p, offerCurrency="Ks", offerPayType=a["payType"], packCategory=p["offerType"],
                 offerDesc=f"{p['offerName']} for {p['offerValidity']} days",
                 offerValidityText=f"{p['offerValidity']} days", isBuy=int(a["balance"] >= p["offerPrice"]),
                 isGift=1, isHotItem=0, isCmp=0, isShakeNwin=0, priority=i)
            for i, p in enumerate(CATALOG)]


def balance_attribute(req, heavy):
    """HomeBalanceDataAttribute (mvp/model/balance/*) from the account's state."""
    a = req.acct
    postpaid = a["payType"] == "postpaid"
    bal = float(a["balance"])
    main = {"value": bal, "currency": "Ks", "availableTotalBalance": int(bal), "generatedAt": now() * 1000,
            "isBalanceLow": bal < 500, "isKyoThone": bal < 500, "kyoThoneCredit": 500 if bal < 500 else 0,
            "kyoThoneAmount": 500, "kyoThonServiceCharge": 50}
    has_usage = a["data"] or a["voice"] or a["sms"] or a["packs"]
    pies = {"data": pie("data", a["data"], a["dataTotal"], "MB", a["packs"]),
            "voice": pie("voice", a["voice"], a["voiceTotal"], "Min", a["packs"]),
            "sms": pie("sms", a["sms"], a["smsTotal"], "SMS", a["packs"])} if has_usage else None
    attr = {"accountType": a["payType"], "payType": a["payType"], "mainBalance": main,
            "packsPieData": None if postpaid else pies, "planBenefits": pies if postpaid else None,
            "oldBalanceCall": 0}
    if postpaid:
        attr["lastMonthBill"] = {"title": "Last month's bill", "amount": float(a["lastMonthBill"]), "currency": "Ks",
                                 "dueIn": "Due in 10 days", "isBarredRed": 0}
        attr["currentMonthBill"] = {"title": "This month so far", "amount": float(a["currentMonthBill"]),
                                    "currency": "Ks", "dueIn": ""}
    if heavy:
        rows = [("Main balance", f"{bal:,.0f}", "Ks", "balance"), ("Data", f"{a['data']:g}", "MB", "data"),
                ("Voice", f"{a['voice']:g}", "Min", "voice"), ("SMS", f"{a['sms']:g}", "SMS", "sms")]
        attr["allBalance"] = {"title": "All balance", "data": [
            {"title": t, "remainingAmount": v, "unit": u, "iconType": i, "accountType": 0, "isPackLow": False,
             "expireAt": time.strftime("%d %b %Y", time.localtime(max([p["expireAt"] for p in a["packs"]] or [now()])))}
            for t, v, u, i in rows]}
        attr["inactivePacks"] = []
        attr["myFavourite"] = {"title": "Promotions", "promoPacks": promo_packs(a), "packsList": [],
                               "imageCardLink": req.link("shop")["url"]}
        attr["balanceWidget"] = widget(req, a)
    return attr


@route("GET", "v1/{lang}/balance")
def get_balance(req):
    return ok(req, balance_attribute(req, True), "balance")


@route("GET", "v1/{lang}/lightweight-balance")
def get_light_balance(req):
    return ok(req, balance_attribute(req, False), "balance")


@route("GET", "v1/{lang}/widget/balance")
def get_widget_balance(req):
    return ok(req, widget(req, req.acct), "widget")


# --- profile and account

@route("GET", "v1/{lang}/profile")
def get_profile(req):
    a = req.acct
    attr = {"id": a["userId"], "name": a["name"], "email": a["email"], "lang": req.lang, "paytype": a["payType"],
            "iconPref": "default", "profile_picture": req.img("avatar")["2x"], "isAssociateEligible": 0,
            "isMultiAccountEnabled": 1, "msisdn": a["msisdn"], "starStatus": a["starStatus"],
            "starStatusCode": 2, "profileKyc": None, "isRegistered": a["registrationStatus"] == 1,
            "registrationStatus": a["registrationStatus"], "status": "active"}
    return ok(req, attr, "profile")


@route("GET", "v1/{lang}/account")
def get_account(req):
    a = req.acct
    attr = {"msisdn": a["msisdn"], "name": a["name"], "email": a["email"], "accountType": a["payType"],
            "paytype": a["payType"], "iconpref": "default", "status": "active", "starStatus": a["starStatus"],
            "profilePhoto": req.img("avatar")["2x"], "isRegistered": a["registrationStatus"] == 1,
            "registrationStatus": a["registrationStatus"], "simRegistration": True, "eligibleNow": True,
            "eligibleForNetworkComplain": True, "accountDeletionEnable": 1,
            "accountDeletionLink": "https://www.example.com/delete-account"}
    icon = req.img("plan")
    rel = {"starStatus": a["starStatus"], "packsAndExtra": [],
           "subscriptions": [{"planTitle": a["planTitle"], "planDesc": "Pay as you go", "planType": a["payType"],
                              "planId": a["planId"], "image": {"icon2x": icon["2x"], "icon3x": icon["3x"]}}]}
    return ok(req, attr, "account", relationships=rel)


@route("GET", "v1/{lang}/registration/status")
def registration_status(req):
    if req.acct["registrationStatus"] == 1:
        return ok(req, {"title": "SIM registered", "message": f"{req.acct['msisdn']} is registered to your ID."}, "registration")
    return ok(req, {"title": "SIM not registered", "message": "Please register your SIM with your ID."}, "registration")


@route("POST", "v1/{lang}/fcm-token")
def fcm_token(req):
    req.acct["fcmToken"] = req.body.get("fcm_token") or req.acct["fcmToken"]
    req.acct["deviceId"] = req.body.get("device_id") or req.acct["deviceId"]
    return ok(req, {"title": "Success", "message": "Push token saved."}, "fcm")


# --- home dashboard, cards, popups, settings page

def card_items(req, entries):
    """CardData items (dashboardv2/CardData.kt) linking to app features."""
    return [{"title": t, "image": req.img(p.replace("/", "-")), "isAccess": 1, "isDefault": 1,
             "link": req.link(p, t), "multiButton": None, "priority": str(i), "uuid": f"card-{p}",
             "consentPopUpForCharging": None} for i, (t, p) in enumerate(entries)]


def legacy_cards(req, entries):
    """GetCardsReDesignGetCardsReDesignData / DataItem items: link is a plain string."""
    return [{"title": t, "image": req.img(p.replace("/", "-")), "link": req.link(p)["url"], "isAccess": 1,
             "link_in_app": 1} for t, p in entries]


def star_info(a):
    return {"totalPoint": a["points"], "starStatus": a["starStatus"], "starStatusRank": 2,
            "starStatusLabel": a["starStatus"].title(), "validityEndDate": (now() + 180 * 86400) * 1000,
            "validityEndDateText": time.strftime("%d %b %Y", time.localtime(now() + 180 * 86400))}


@route("GET", "v2/{lang}/dashboard")
def dashboard_v2(req):
    a = req.acct
    has_usage = a["data"] or a["voice"] or a["sms"] or a["packs"]
    sections = [{"id": 1, "type": "balance", "title": "My balance"}]
    if not has_usage:
        sections.append({"id": 2, "type": "buyNow", "title": "Buy a pack"})
    sections.append({"id": 3, "type": "cards", "title": "Services", "cards": [
        {"id": 1, "type": "icon", "featured": 14, "autoSlider": 0, "isCustomizableWidget": 1,
         "data": card_items(req, S.settings["dashboardCards"])}]})
    sections.append({"id": 4, "type": "promo", "title": "Promotions",
                     "seeMore": {"title": "See all", "type": "in_app", "url": req.link("shop")["url"]}})
    if a["packs"]:
        sections.append({"id": 5, "type": "buyAgain", "title": "Buy again"})
    sections.append({"id": 6, "type": "cards", "title": "Lifestyle", "cards": [
        {"id": 2, "type": "image", "featured": 9, "autoSlider": 1, "isCustomizableWidget": 0,
         "data": card_items(req, S.settings["lifestyleCards"])}]})
    attr = {"sections": sections, "spinWinStatus": a["spinWinStatus"], "starInfo": star_info(a),
            "packTags": [{"id": 1, "slug": "data", "title": "Data"}, {"id": 2, "slug": "voice", "title": "Voice"}],
            "waRegionConfig": [], "getMyFavorites": [], "gamePopup": None}
    return ok(req, attr, "dashboard")


@route("GET", "v1/{lang}/dashboard")
def dashboard_v1(req):
    # Read as HomeDashboard (HomeApiService) and as CardAttribute (CardApiService.getDashboardCards).
    a = req.acct
    attr = {"getCardsReDesign": [
                {"id": 1, "title": "Services", "type": "icon", "featured": 14, "isShowTitle": 1, "autoSlider": 0,
                 "data": legacy_cards(req, S.settings["dashboardCards"])},
                {"id": 2, "title": "Lifestyle", "type": "image", "featured": 9, "isShowTitle": 1, "autoSlider": 1,
                 "data": legacy_cards(req, S.settings["lifestyleCards"])}],
            "getTopCards": [], "getFooterCards": [], "getQuickShortcutIconCards": [], "getMyFavorites": [],
            "getDiscoverFeatures": [], "starInfo": star_info(a), "spinWinStatus": a["spinWinStatus"],
            "checkinPopup": a["popups"].get("checkinPopup", 0), "waRegionConfig": []}
    return ok(req, attr, "dashboard")


@route("GET", "v1/{lang}/cards")
def cards(req):
    """MultiGameAttribute: pageTitle + getCards (GetCardsReDesignGetCardsReDesign groups) of the page."""
    page = req.q.get("page") or "lifestyle"
    groups = S.card_pages.get(page)
    if groups is None:
        entries = S.settings["gameCards"] if page == "multiple_game" else S.settings["lifestyleCards"]
        groups = [{"title": "Games" if page == "multiple_game" else "Lifestyle", "type": "image", "cards": entries}]
    attr = {"pageTitle": groups[0]["title"] if groups else page, "getCards": [
        {"id": f"{page}-{i + 1}", "title": g["title"], "type": g.get("type", "image"), "featured": i,
         "isShowTitle": 1, "autoSlider": 0, "data": legacy_cards(req, g["cards"])}
        for i, g in enumerate(groups)]}
    return ok(req, attr, "cards")


@route("GET", "v1/{lang}/rate-cutter")
def rate_cutter(req):
    """RateCutter (mvp/model/home/rate_cutter): the balance options row of the home; data.attribute
    and data.vas are PacksPieList entries, from the account's 'rateCutters' and 'vas' state."""
    a = req.acct
    return ok(req, list(a.get("rateCutters") or []), "rate-cutter", vas=list(a.get("vas") or []))


@route("GET", "v1/{lang}/popups")
def popups(req):
    """DashboardPopupResponse from the account's 'popups' state (set with /_stub/account)."""
    p = dict(req.acct["popups"])
    p.setdefault("priority", [k for k in p if k != "priority"])
    return ok(req, p, "popups")


@route("POST", "v1/{lang}/location-consent/update")
def location_consent(req):
    """Message (data/model/Message.kt) for the answer to the location-consent popup; body {"enable": 1|0},
    kept on the account as 'locationConsent'."""
    enable = int((req.body or {}).get("enable") or 0)
    req.acct["locationConsent"] = enable
    title = "Location access on" if enable else "Location access off"
    return ok(req, {"title": title, "message": "Your choice is saved."}, "location-consent")


@route("GET", "v1/{lang}/settings-page")
def settings_page(req):
    a = req.acct
    _, forced, optional = update_flags(req.v)

    def item(kind, title, link=None, **options):
        return {"type": kind, "title": title, "icon": req.img(f"settings-{kind}"),
                "link": req.link(link, title) if link else None, "options": options or None}
    sections = [
        {"items": [item("voicePlan", a["planTitle"], planId=a["planId"]),
                   item("serviceSetting", "Service settings"),
                   item("simOwnership", "SIMs registered to my ID", registrationStatus=a["registrationStatus"]),
                   item("superNumber", "Super number")]},
        {"items": [item("language", "Language"), item("shareApp", "Share the app"),
                   item("appUpdate", "App version " + req.v, isUpdateAvailable=int(forced or optional),
                        popupMessage={"title": "Up to date", "message": f"Version {req.v} is the latest."}),
                   item("atomAssociate", "Become an associate", "associate-landing"),
                   item("networkComplain", "Report a network problem", "network-complaint"),
                   item("link", "Help and FAQ", "faq")]},
        {"items": [item("logOut", "Log out")]},
    ]
    attr = {"sections": sections, "winPoint": 50,
            "profileProgress": {"icon": req.img("kyc"), "progressPercentage": a["kycProgress"],
                                "title": f"Your profile is {a['kycProgress']}% complete"},
            "deleteButton": {"enabled": True, "title": "Delete account",
                             "link": req.link("https://www.example.com/delete-account", "Delete account", "external")}}
    return ok(req, attr, "settings-page")


# ---------------------------------------------------------------- /_stub/ control API

# --- packs (issue 12) ---
# The shop's catalogue (PackData names) in categories with sub-categories; a purchase charges the
# main balance and adds the pack's volume to the account whose balance endpoints show it.

SHOP_PACKS = CATALOG + [
    {"id": 103, "offerId": "DATA500MB1D", "offerName": "500 MB Data", "offerType": "data", "offerPrice": 300.0,
     "offerVolume": 500.0, "offerVolumeUnit": "MB", "offerValidity": 1, "offerValidityUnit": "day"},
    {"id": 202, "offerId": "VOICE300M30D", "offerName": "300 Minutes", "offerType": "voice", "offerPrice": 3000.0,
     "offerVolume": 300.0, "offerVolumeUnit": "Min", "offerValidity": 30, "offerValidityUnit": "day"},
    {"id": 301, "offerId": "SMS100", "offerName": "100 SMS", "offerType": "sms", "offerPrice": 500.0,
     "offerVolume": 100.0, "offerVolumeUnit": "SMS", "offerValidity": 7, "offerValidityUnit": "day"},
    {"id": 401, "offerId": "BIGDATA20GB30D", "offerName": "20 GB Data", "offerType": "data", "offerPrice": 20000.0,
     "offerVolume": 20.0, "offerVolumeUnit": "GB", "offerValidity": 30, "offerValidityUnit": "day"},
]
SHOP_CATEGORIES = [  # (id, tab, title, sub-categories as (id, tab, title, offer types))
    (1, "data", "Data", [(11, "daily", "Daily", 1), (12, "weekly", "Weekly", 7), (13, "monthly", "Monthly", 30)]),
    (2, "voice", "Voice", []),
    (3, "sms", "SMS", []),
]
SHAKE_PRIZES = [("data", 100.0, "100 MB bonus data"), ("voice", 10.0, "10 bonus minutes"), (None, 0.0, None)]


def shop_pack(a, p):
    """PackData of one catalogue pack for account a (isBuy from its balance)."""
    return dict(p, offerCurrency="Ks", offerPayType=a["payType"], packCategory=p["offerType"],
                offerDesc=f"{p['offerName']} for {p['offerValidity']} days",
                offerValidityText=f"{p['offerValidity']} days", offerValiditySortKey=p["offerValidity"],
                isBuy=int(a["balance"] >= p["offerPrice"]), isGift=1, isHotItem=0, isCmp=0, isHidden=0,
                isShakeNwin=1, priority=p["id"], autoRenew=0)


def shop_category(cat_id, tab, title, subs, packs):
    def ids(kind, validity=None):
        return [p["offerId"] for p in packs if p["offerType"] == kind
                and (validity is None or p["offerValidity"] == validity)]
    return {"id": cat_id, "tab": tab, "title": title, "externalApi": 0, "icon": cat_id,
            "isDefault": int(cat_id == 1), "packs": ids(tab),
            "subCategories": [{"id": i, "tab": t, "title": n, "externalApi": 0, "icon": i, "isDefault": int(k == 0),
                               "packs": ids(tab, v)} for k, (i, t, n, v) in enumerate(subs)]}


@route("GET", "v5/{lang}/packs/other")
def packs_other(req):
    packs = [shop_pack(req.acct, p) for p in SHOP_PACKS]
    icons = [{"id": i, "image": req.img(f"pack-category-{i}")} for i in (1, 2, 3, 11, 12, 13)]
    attr = {"categories": [shop_category(*c, packs) for c in SHOP_CATEGORIES],
            "mappings": {"allPacks": packs, "categoryIcons": icons, "allCountries": []}}
    return ok(req, attr, "packs")


@route("GET", "v5/{lang}/tag/packs")
def tag_packs(req):
    packs = [shop_pack(req.acct, p) for p in SHOP_PACKS]
    tags = [{"id": cid, "slug": tab, "title": title, "externalApi": 0,
             "categories": [{"id": cid * 10 + k, "tab": kind, "title": kind.title(), "isDefault": int(k == 0),
                             "packs": [p for p in packs if p["offerType"] == kind]}
                            for k, kind in enumerate([tab] if tab != "all" else ["data", "voice", "sms"])]}
            for cid, tab, title in [(1, "all", "All"), (2, "data", "Data"), (3, "voice", "Voice")]]
    return ok(req, {"tags": tags, "mappings": {"allPacks": packs, "categoryIcons": []}}, "tag-packs")


@route("GET", "v1/{lang}/packs/promo")
def packs_promo(req):
    return ok(req, [shop_pack(req.acct, p) for p in CATALOG], "packs")


@route("GET", "v1/{lang}/pack-details/{packId}")
def pack_details(req):
    pid = req.path.rstrip("/").rsplit("/", 1)[-1]
    p = next((p for p in SHOP_PACKS if pid in (str(p["id"]), p["offerId"])), None)
    if p is None:
        return error(404, "Pack not found", "This pack is no longer available.")
    return ok(req, shop_pack(req.acct, p), "pack")


@route("GET", "v1/{lang}/packs/{category}")
def packs_by_category(req):
    kind = req.path.rstrip("/").rsplit("/", 1)[-1]
    return ok(req, [shop_pack(req.acct, p) for p in SHOP_PACKS if kind in (p["offerType"], "all")], "packs")


def add_pack(a, p):
    """Adds a bought (or won) pack's volume to account a, as the balance endpoints show it."""
    kind, volume = p["offerType"], float(p["offerVolume"])
    amount = volume * 1024 if p["offerVolumeUnit"] == "GB" else volume
    unit = {"data": "MB", "voice": "Min", "sms": "SMS"}[kind]
    a[kind] += amount
    a[kind + "Total"] += amount
    a["packs"].append({"offerId": p["offerId"], "title": p["offerName"], "type": kind, "total": amount,
                       "unit": unit, "expireAt": now() + int(p["offerValidity"]) * 86400})


@route("POST", "v1/{lang}/packs/buy")
def packs_buy(req):
    b = req.body
    p = next((p for p in SHOP_PACKS if b.get("offerId") == p["offerId"] or
              str(b.get("packId")) == str(p["id"])), None)
    if p is None:
        return error(400, "Pack not found", "This pack is no longer available.")
    buyer = req.acct
    if buyer["balance"] < p["offerPrice"]:
        return error(400, "Insufficient balance",
                     f"Your balance of {buyer['balance']:,.0f} Ks is too low for {p['offerName']} ({p['offerPrice']:,.0f} Ks).")
    to = normalise_msisdn(b.get("giftTo")) if b.get("giftTo") else None
    buyer["balance"] -= p["offerPrice"]
    add_pack(account(to) if to else buyer, p)
    rid = S.next_request = getattr(S, "next_request", 5000) + 1
    buyer.setdefault("purchases", []).append({"requestId": rid, "offerId": p["offerId"], "to": to or buyer["msisdn"],
                                             "at": now(), "shaken": False})
    msg = f"{p['offerName']} was sent to {to}." if to else f"{p['offerName']} is now active."
    return ok(req, {"title": "Purchase successful", "message": msg, "requestId": rid, "offerType": 1}, "buy-pack")


@route("POST", "v1/{lang}/shake-n-win")
def shake_n_win(req):
    rid = req.body.get("requestId")
    buy = next((x for x in req.acct.get("purchases", []) if str(x["requestId"]) == str(rid)), None)
    if buy is None or buy["shaken"]:
        return error(400, "No prize", "This purchase has no shake to play.")
    buy["shaken"] = True
    kind, volume, label = SHAKE_PRIZES[int(rid) % len(SHAKE_PRIZES)]
    if kind is None:
        return ok(req, {"title": "Better luck next time", "message": "No prize this time.", "requestId": rid,
                        "offerWin": None, "offerWinType": None}, "shake-n-win")
    add_pack(req.acct, {"offerId": "SHAKE" + kind.upper(), "offerName": label, "offerType": kind,
                        "offerVolume": volume, "offerVolumeUnit": "MB" if kind == "data" else "Min", "offerValidity": 7})
    return ok(req, {"title": "You won!", "message": f"You won {label}.", "requestId": rid,
                    "offerWin": label, "offerWinType": kind}, "shake-n-win")


def stub(req, name):
    b = req.body
    if name == "settings":
        if req.method == "POST":
            S.settings.update(b)
        maint, forced, optional = update_flags(req.q.get("v") or APP_VERSION)
        return 200, dict(S.settings, _forAppVersion={"maintenance": maint, "forced": forced, "optional": optional})
    if name == "he" and req.method == "POST":
        raw = b.get("msisdn")
        S.he_msisdn = normalise_msisdn(raw) if raw else None
        if raw and not S.he_msisdn:
            return 400, {"error": "malformed msisdn"}
        return 200, {"msisdn": S.he_msisdn}
    if name == "otp":
        entry = S.last_otp.get(normalise_msisdn(req.q.get("msisdn")))
        return (200, entry) if entry else (404, {"error": "no code made for that number"})
    if name == "token-expiry" and req.method == "POST":
        S.token_ttl = int(b.get("seconds", S.token_ttl))
        S.refresh_ttl = int(b.get("refreshSeconds", S.refresh_ttl))
        if b.get("expireExisting"):
            for sess in S.sessions.values():
                sess["exp"] = now() - 1
        return 200, {"seconds": S.token_ttl, "refreshSeconds": S.refresh_ttl}
    if name == "account":
        msisdn = normalise_msisdn(b.get("msisdn") or req.q.get("msisdn"))
        if not msisdn:
            return 400, {"error": "msisdn required"}
        a = account(msisdn)
        if req.method == "POST":
            for k, v in b.items():
                if k in a and k not in ("msisdn", "userId"):
                    a[k] = v
            for pack in a["packs"]:  # a pack needs offerId, title, type (data/voice/sms), total
                pack.setdefault("unit", {"data": "MB", "voice": "Min"}.get(pack.get("type"), "SMS"))
                pack.setdefault("expireAt", now() + 7 * 86400)
                pack.setdefault("offerId", pack.get("title", "PACK"))
                pack.setdefault("title", pack["offerId"])
                pack.setdefault("total", 0)
        return 200, {k: v for k, v in a.items() if not k.startswith("_")}
    if name == "cards":
        # POST {"page": "special", "groups": [{"title": ..., "type": "image", "cards": [[title, link], ...]}]}
        # sets the page's card groups (an empty list: none); GET ?page= reads them
        page = b.get("page") or req.q.get("page")
        if not page:
            return 400, {"error": "page required"}
        if req.method == "POST":
            groups = b.get("groups")
            if not isinstance(groups, list) or any(not isinstance(g, dict) or "cards" not in g for g in groups):
                return 400, {"error": "groups: a list of {title, type, cards: [[title, link], ...]}"}
            S.card_pages[page] = groups
        return 200, {"page": page, "groups": S.card_pages.get(page)}
    if name == "state":
        return 200, {"heMsisdn": S.he_msisdn, "tokenTtl": S.token_ttl, "refreshTtl": S.refresh_ttl,
                     "sessions": [dict(s, token=t[-12:]) for t, s in S.sessions.items()],
                     "accounts": sorted(S.accounts), "pendingOtps": sorted(S.otps)}
    if name == "reset" and req.method == "POST":
        S.__init__()
        return 200, {"reset": True}
    return 404, {"error": f"unknown control endpoint {req.method} /_stub/{name}"}


# ---------------------------------------------------------------- HTTP plumbing

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "AppStandIn/1.0"

    def log_message(self, fmt, *args):  # the request line is printed by handle_any instead
        pass

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_PATCH(self):
        self.handle_any("PATCH")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            raw = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                chunk = self.rfile.read(size + 2)[:size]  # data and its CRLF
                if not size:
                    break
                raw += chunk
        else:
            n = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(n) if n else b""
        if not raw:
            return {}
        try:
            body = json.loads(raw)
            return body if isinstance(body, dict) else {"_": body}
        except ValueError:
            return {k: v[0] for k, v in parse_qs(raw.decode("utf-8", "replace")).items()}

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code, "GONE" if code == 410 else None)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        parts = urlsplit(self.path)
        path = unquote(parts.path)
        query = {k: v[0] for k, v in parse_qs(parts.query).items()}
        body = self.read_body()
        sig = self.headers.get("X-Signature")
        try:
            with LOCK:
                code, out = self.dispatch(method, path, query, body)
        except Exception as e:  # keep serving; report the fault to the caller and the log
            code, out = error(500, "Server error", f"{type(e).__name__}: {e}")
        ctype = "image/png" if isinstance(out, bytes) else "application/json; charset=utf-8"
        print(f"{method} {self.path} {code}" + (f" X-Signature={sig[:16]}..." if sig else ""), flush=True)
        self.send(code, out, ctype)

    def dispatch(self, method, path, query, body):
        if path.startswith("/img/") and path.endswith(".png"):
            return 200, png(path[5:-4])
        if path.startswith("/_stub/"):
            return stub(Req(self, method, path, query, body, "en"), path[len("/_stub/"):].strip("/"))
        prefixed = path.startswith("/api/")
        rel = path[len("/api/"):] if prefixed else path.lstrip("/")
        for m, rx, fn, auth, bare in ROUTES:
            match = rx.match(rel)
            if not match or m != method or not (prefixed or bare):
                continue
            req = Req(self, method, path, query, body, match.group("lang"))
            if auth:
                req.token = (self.headers.get("Authorization") or "")[len("Bearer "):].strip()
                req.session = S.sessions.get(req.token)
                if not req.session or req.session["exp"] < now():
                    return error(410, "Session expired", "Your session has expired. Please sign in again.")
                req.acct = account(req.session["msisdn"])
                req.acct.pop("_new", None)
            return fn(req)
        if any(rx.match(rel) for _, rx, _, _, _ in ROUTES):
            return error(405, "Not allowed", f"{method} is not served on {path}")
        return error(404, "Not found", f"The stand-in backend does not serve {method} {path}")


def main():
    global LINK_HOST
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--link-host", default=LINK_HOST, help="host of the deep links in cards (default %(default)s)")
    args = ap.parse_args()
    LINK_HOST = args.link_host
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    print(f"LISTENING {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    sys.exit(main())
