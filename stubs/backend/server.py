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
import html
import json
import re
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlencode, urlsplit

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
    "privacyPolicy": ("<h2>Privacy policy</h2><p>We keep your number, your account and what you buy to run the "
                      "services you use. We do not sell them. Ask us to delete your account at any time.</p>"),  # HTML the page shows
    "faqLink": None,               # null: this server's page /pages/faq
    "appUpdatePopUpHeading": "Update available",
    "appUpdatePopUpDesc": "A new version of the app is ready to install.",
    "onLoginSlides": None,         # null: three slides served from /img/
    # home content (links are https://<link host>/<path>)
    "dashboardCards": [["All balance", "all-balance"], ["Top up", "topup"], ["Buy packs", "shop"],
                       ["Usage", "usage"], ["Points", "loyalty"], ["Spin & win", "spin-win"],
                       ["Cinema", "cinema"], ["Friends & Family", "telenor-fnf-datashare"], ["Caller tunes", "mytunes"]],
    "lifestyleCards": [["Telemedicine", "telemedicine"], ["Cinema", "cinema"],
                       ["Caller tunes", "mytunes"], ["AIA challenge", "aia"]],
    "gameCards": [["Toh Toh United", "toh-toh-united"], ["Spin & win", "spin-win"],
                  ["Bike Rush", "games/open-bikerush"], ["Toh Toh Topia", "toh-toh-topia"]],
    # partner cards: the v1 dashboard's group 3, whose first card a link card/3 opens (CardActivity);
    # [title, path, link type, charging consent]; a path pages/<name> is this server's page
    "partnerCards": [["Health partner", "pages/health-partner", "in_app_browser",
                      {"title": "Charges apply", "description": "Health partner costs 100 Ks a day. Do you want to continue?"}]],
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
                ["Double data weekend", "shop"], ["Spin & win", "spin-win"],
                ["Cashback special", "https://portal.example/cashback-special"]]}],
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
            "lastMonthBill": 0.0, "currentMonthBill": 0.0, "popups": {}, "locationConsent": None, "rateCutters": [], "vas": [], "purchases": [], "fcmToken": None, "deviceId": None,
            "starLives": 3, "starWins": [],  # the STAR game
            "topiaChances": 3, "topiaLevel": 1, "topiaWins": [],  # Toh Toh Topia
            "bikeRushLives": 3, "bikeRushCoins": 0, "bikeRushLevel": 1, "bikeRushWins": [],  # Bike Rush
            "unitedLives": 3, "unitedSpecialLives": 0, "unitedLevel": 1, "unitedWins": [],  # Toh Toh United
            "unitedGameName": None, "unitedTickets": {"monthly": 0, "grand": 0},
            "pointHistory": {},  # the points' history: earned, used, expireSoon, expired
            "associate": None, "associateAllowed": True,
            "premium": False,  # a Flexiplan gift first gets a one-time code
            "signedUp": now(),
        }
        S.next_uid += 1
        acct["_new"] = True
    return acct


def issue_tokens(msisdn, token_type=None):
    """A new session for msisdn; returns the jwt Attribute the app saves (AccountSessionManager.saveLoginAttribute)."""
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
            "inAppPageShareEnable": s.get("inAppPageShareEnable"), "isFnfFeatureEnable": s.get("isFnfFeatureEnable", 1)}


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
            "currency": s.get("currency"), "privacyPolicy": s.get("privacyPolicy"), "faqLink": s.get("faqLink") or f"http://{req.host}/pages/faq",
            "notificationExpiration": 30, "themeType": 0, "redirectTo4X": 0, "tpayPostpaidFeature": 1,
            "tpayDenominators": [1000, 3000, 5000, 10000], "onLoginSlides": login_slides(req),
            "servicesEnabled": services_enabled(req)}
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
    # The body is a JSON object whose keys the code does not show: "code" is read, or any value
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
            "starStatusCode": 2, "profileKyc": a.get("profileKyc"), "isRegistered": a["registrationStatus"] == 1,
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
    """CardData items (dashboardv2/CardData.kt) linking to app features; an entry's optional third
    element is the link type (e.g. in_app_browser, with a page of this server as its path)."""
    return [{"title": t, "image": req.img(p.replace("/", "-")), "isAccess": 1, "isDefault": 1,
             "link": req.link(p, t, *kind), "multiButton": None, "priority": str(i), "uuid": f"card-{p}",
             "consentPopUpForCharging": None} for i, (t, p, *kind) in enumerate(entries)]


def legacy_cards(req, entries):
    """GetCardsReDesignGetCardsReDesignData / DataItem items: link is a plain string. An entry's
    optional third element is the link type (in_app_browser: link_in_app 0, the in-app browser), its
    fourth the charging consent (title, description) the app asks before opening the link."""
    return [{"title": t, "image": req.img(p.replace("/", "-")), "isAccess": 1,
             "link": f"http://{req.host}/{p}" if p.startswith("pages/") else req.link(p)["url"],
             "link_in_app": 0 if rest[:1] == ["in_app_browser"] else 1,
             "consentPopUpForCharging": rest[1] if len(rest) > 1 else None} for t, p, *rest in entries]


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
        {"id": 1, "type": "icon", "featured": 8, "autoSlider": 0, "isCustomizableWidget": 1,
         "data": card_items(req, widget_cards(a)[0])},
        {"id": 7, "type": "icon", "featured": 14, "autoSlider": 0, "isCustomizableWidget": 0,
         "data": card_items(req, widget_cards(a)[1])}]})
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
                 "data": legacy_cards(req, S.settings["lifestyleCards"])},
                {"id": 3, "title": "Partners", "type": "image", "featured": 10, "isShowTitle": 1, "autoSlider": 0,
                 "data": legacy_cards(req, S.settings["partnerCards"])}],
            "getTopCards": [], "getFooterCards": [], "getQuickShortcutIconCards": [], "getMyFavorites": [],
            "getDiscoverFeatures": [], "starInfo": star_info(a), "spinWinStatus": a["spinWinStatus"],
            "checkinPopup": a["popups"].get("checkinPopup", 0), "waRegionConfig": []}
    return ok(req, attr, "dashboard")


@route("GET", "v1/{lang}/aia")
def aia(req):
    """AiaAttribute (card/data/model): the AIA challenge; both links ask the charging consent first."""
    return ok(req, {"infoText": "Walk 10,000 steps a day for 30 days and win AIA health cover.",
                    "challengeButtonLink": "https://aia.example/challenge", "learnMoreLink": "https://aia.example/learn-more",
                    "topImage": req.img("aia-top"), "bottomImage": req.img("aia-learn-more"),
                    "consentPopUpForCharging": {"title": "Charges apply",
                                                "description": "Joining the AIA challenge costs 50 Ks a day. Do you want to continue?"}}, "aia")


@route("GET", "v1/{lang}/telemedicine")
def telemedicine(req):
    """TelemedicineDashboardResponse: the partners' banners (imageSegment), the service's details,
    its partners' site (hyperLink) and the direct-call number."""
    return ok(req, {"details": "See a doctor by video call, 24 hours a day, from 1,000 Ks a consultation.",
                    "directCall": "09123456789",
                    "hyperLink": {"link": f"http://{req.host}/pages/telemedicine-partners", "linkInApp": 1,
                                  "linkText": "Our telemedicine partners"},
                    "imageSegment": [{"image": req.img("telemedicine-doctor-on-call"), "linkInApp": 1,
                                      "link": f"http://{req.host}/pages/doctor-on-call"},
                                     {"image": req.img("telemedicine-pharmacy"), "linkInApp": 0,
                                      "link": "https://pharmacy.example/"}]}, "telemedicine")


@route("GET", "v1/{lang}/telenor-zay")
def telenor_zay(req):
    """TelenorZayResponse: the partner marketplace's categories, each with its partners' offers
    (a partner's link in the in-app browser, one charged after consent), and the program's link."""
    def partner(pid, name, offer, link, consent=None):
        i = req.img(f"zay-{pid}")
        return {"partnerId": pid, "name": name, "offerName": offer, "validity": "Until 31 Dec",
                "claimText": "Show this offer at the counter.", "link": link, "isExternal": 0,
                "partnerImage": {"bannerImage2x": i["2x"], "bannerImage3x": i["3x"],
                                 "logoImage2x": i["2x"], "logoImage3x": i["3x"]},
                "consentPopUpForCharging": consent}
    def category(cid, name, partners):
        i = req.img(f"zay-category-{cid}")
        return {"categoryId": cid, "catName": name, "catImage": {"image2x": i["2x"], "image3x": i["3x"]},
                "partner": partners}
    return ok(req, {"showCategory": 1, "onBoardingLink": f"http://{req.host}/pages/zay-partner-program",
                    "getCards": [], "partners": [
                        category(1, "Food", [partner(11, "Noodle House", "10% off every bowl",
                                                     f"http://{req.host}/pages/noodle-house")]),
                        category(2, "Shopping", [partner(21, "City Mart", "500 Ks off 10,000 Ks",
                                                         f"http://{req.host}/pages/city-mart",
                                                         {"title": "Charges apply",
                                                          "description": "Opening this offer costs 10 Ks. Continue?"})])]},
              "telenor-zay")


def academy_partners(req, kind, categories):
    """The wellness / classroom academy's partners by category (telenor_wellness.Partner)."""
    def partner(pid, name, link):
        i = req.img(f"{kind}-{pid}")
        return {"partnerId": pid, "name": name, "link": link, "isExternal": 0,
                "partnerImage": {"image2x": i["2x"], "image3x": i["3x"]}}
    return [{"categoryId": cid, "catName": name,
             "catImage": {"image2x": req.img(f"{kind}-category-{cid}")["2x"], "image3x": req.img(f"{kind}-category-{cid}")["3x"]},
             "partner": [partner(cid * 10 + n, p, f"http://{req.host}/pages/{kind}-{cid * 10 + n}")
                         for n, p in enumerate(ps, 1)]}
            for cid, (name, ps) in enumerate(categories, 1)]


@route("GET", "v1/{lang}/telenor-wellness")
def telenor_wellness(req):
    """TelenorWellnessResponse: the wellness academy's title and its partners by category."""
    return ok(req, {"title": "Wellness Academy", "showCategory": 1, "getCards": [],
                    "partners": academy_partners(req, "wellness", [("Fitness", ["Yoga at home", "Running club"]),
                                                                   ("Nutrition", ["Healthy meals"])])},
              "telenor-wellness")


@route("GET", "v1/{lang}/telenor-classrooms")
def telenor_classrooms(req):
    """Read as TelenorWellnessResponse (the classroom academy's partners by category) and as
    TelenorClassroomResponse (its classrooms), so the attribute carries both."""
    return ok(req, {"title": "Classroom", "showCategory": 1, "getCards": [],
                    "partners": academy_partners(req, "classroom", [("Languages", ["English for beginners"])]),
                    "classrooms": [{"id": 1, "title": "English for beginners", "description": "Ten short lessons.",
                                    "image": req.img("classroom-1"), "isExternal": 0,
                                    "link": f"http://{req.host}/pages/classroom-1"}]},
              "telenor-classrooms")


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
                   item("link", "Help and FAQ", "faq"), item("link", "Manage accounts", "account-management")]},
        {"items": [item("logOut", "Log out")]},
    ]
    attr = {"sections": sections, "winPoint": 50,
            "profileProgress": {"icon": req.img("kyc"), "progressPercentage": a["kycProgress"],
                                "title": f"Your profile is {a['kycProgress']}% complete"},
            "deleteButton": {"enabled": True, "title": "Delete account",
                             "link": req.link("https://www.example.com/delete-account", "Delete account", "external")}}
    return ok(req, attr, "settings-page")


# --- account services ---

# Network services of the service-settings screen (ServiceAttribute); "enable" None shows the row's
# "View status" instead of a switch, and the status is read with GET service-settings?service=.
SERVICES = [
    {"serviceName": "roaming", "serviceLabel": "International roaming", "enable": 0},
    {"serviceName": "dnd", "serviceLabel": "Do not disturb", "enable": 0},
    {"serviceName": "balance_widgets", "serviceLabel": "Balance in notifications", "enable": 0},
    {"serviceName": "volte", "serviceLabel": "VoLTE", "enable": None, "status": 1},
]


def services_of(a):
    """The account's services: name -> on (1) / off (0); status-only services keep their status."""
    if "services" not in a:
        a["services"] = {x["serviceName"]: x["enable"] if x["enable"] is not None else x["status"]
                         for x in SERVICES}
    return a["services"]


def services_enabled(req):
    """SettingsDataAttributes.servicesEnabled for the signed-in account (GET v1/{lang}/settings
    is served without sign-in; the token, when sent, names the account)."""
    token = (req.header("Authorization") or "")[len("Bearer "):].strip()
    sess = S.sessions.get(token)
    if not sess:
        return []
    state = services_of(account(sess["msisdn"]))
    out = []
    for i, x in enumerate(SERVICES):
        label = x["serviceLabel"]
        out.append({"serviceName": x["serviceName"], "serviceLabel": label, "priority": i + 1,
                    "image": {"icon2x": req.img("svc-" + x["serviceName"])["2x"],
                              "icon3x": req.img("svc-" + x["serviceName"])["3x"]},
                    "enable": None if x["enable"] is None else state[x["serviceName"]],
                    "togglePopupMessage": {
                        "on": {"title": f"Turn on {label}?", "message": f"{label} will be turned on for your number."},
                        "off": {"title": f"Turn off {label}?", "message": f"{label} will be turned off for your number."}}})
    return out


@route("GET", "v1/{lang}/service-settings")
def service_settings_status(req):
    """ServiceSettingStatus for ?service=<name> (enabled, title, message); without it the list."""
    state = services_of(req.acct)
    name = req.q.get("service")
    if not name:
        return ok(req, services_enabled(req), "service-settings")
    if name not in state:
        return error(404, "Unknown service", f"There is no service called {name}.")
    label = next(x["serviceLabel"] for x in SERVICES if x["serviceName"] == name)
    on = state[name]
    return ok(req, {"serviceName": name, "enabled": on, "title": label,
                    "message": f"{label} is {'on' if on else 'off'} for your number."}, "service-settings")


@route("POST", "v1/{lang}/service-settings")
def change_service_settings(req):
    """ServiceChangeRequest {serviceName, enable 0|1} -> ServiceSettingChange (title, message)."""
    state = services_of(req.acct)
    name, enable = (req.body or {}).get("serviceName"), (req.body or {}).get("enable")
    switchable = [x["serviceName"] for x in SERVICES if x["enable"] is not None]
    if name not in switchable or enable not in (0, 1):
        return error(400, "Not changed", "This service cannot be changed.")
    state[name] = enable
    label = next(x["serviceLabel"] for x in SERVICES if x["serviceName"] == name)
    return ok(req, {"title": "Done", "message": f"{label} is now {'on' if enable else 'off'}."}, "service-settings")


def turbo_speed_page(req, subscribed):
    """Response of TurboSpeedResponse (data.attribute.response): buttonState "subscribe" offers
    Speed+, "unsubscribe" shows it is on."""
    banner = req.img("turbo-speed-banner")
    return {"banner_image": {"2x": banner["2x"], "3x": banner["3x"]},
            "buttonState": "unsubscribe" if subscribed else "subscribe",
            "description": "<b>Speed+ is on.</b> Your data runs up to 50% faster." if subscribed
            else "Get up to 50% faster data for video and gaming for 500 Ks a month.",
            "subscribeLater": "Not now? We can remind you later.",
            "popUp": "Subscribe to Speed+ for 500 Ks a month? The fee is taken from your main balance."}


@route("GET", "v1/{lang}/turbo-speed")
def turbo_speed(req):
    return ok(req, {"status": True, "response": turbo_speed_page(req, req.acct.get("turboSpeed", 0))}, "turbo-speed")


@route("POST", "v1/{lang}/turbo-speed/subscribe")
def turbo_speed_subscribe(req):
    """{"serviceAction": 1} subscribes (500 Ks from the main balance), 0 leaves; too little balance
    or subscribing twice answers the error the screen shows in its dialog."""
    a, action = req.acct, (req.body or {}).get("serviceAction")
    if action not in (0, 1):
        return error(400, "Failed", "Unknown Speed+ action.")
    if action == 1:
        if a.get("turboSpeed"):
            return error(400, "Already subscribed", "Speed+ is already on for your number.")
        if a["balance"] < TURBO_SPEED_FEE:
            return error(400, "Insufficient balance", f"You need {TURBO_SPEED_FEE:g} Ks in your main balance for Speed+.")
        a["balance"] -= TURBO_SPEED_FEE
    a["turboSpeed"] = action
    if action == 1:
        return ok(req, {"title": "Speed+ is on", "message": "Enjoy up to 50% faster data for 30 days."}, "turbo-speed")
    return ok(req, {"title": "Speed+ is off", "message": "You have left Speed+."}, "turbo-speed")


TURBO_SPEED_FEE = 500.0

# Value-added services one can subscribe to (VasDataAttributeOthers); an account's subscriptions
# are its 'vas' entries (offerId, title, subscribedAt), which usage history and the home read too.
VAS_SERVICES = [
    {"billingCode": "VASNEWS", "title": "Daily news", "price": 99.0},
    {"billingCode": "VASHORO", "title": "Horoscope", "price": 50.0},
    {"billingCode": "VASFOOT", "title": "Football alerts", "price": 150.0},
]


@route("GET", "v1/{lang}/vas-services")
def vas_services(req):
    """Vas: attribute.subscribed (the account's 'vas') and attribute.others (those not subscribed)."""
    mine = req.acct.get("vas") or []
    codes = {v.get("offerId") for v in mine}
    return ok(req, {
        "subscribed": [{"billingCode": v["offerId"], "title": v.get("title") or v.get("name") or v["offerId"]} for v in mine],
        "others": [{"billingCode": x["billingCode"], "title": x["title"], "price": f"{x['price']:g} Ks"}
                   for x in VAS_SERVICES if x["billingCode"] not in codes]}, "vas-services")


def vas_subscribe(req):
    """vas/update with serviceAction 1: the fee leaves the main balance and the service joins the
    account's 'vas'; an unknown or already subscribed service or too little balance is an error."""
    a, code = req.acct, (req.body or {}).get("offerId")
    x = next((x for x in VAS_SERVICES if x["billingCode"] == code), None)
    if x is None or any(v.get("offerId") == code for v in a.get("vas") or []):
        return error(400, "Not subscribed", "This service cannot be subscribed.")
    if a["balance"] < x["price"]:
        return error(400, "Insufficient balance", f"You need {x['price']:g} Ks in your main balance for {x['title']}.")
    a["balance"] -= x["price"]
    a.setdefault("vas", []).append({"offerId": code, "title": x["title"], "subscribedAt": now()})
    return ok(req, {"title": "Subscribed", "message": f"You have subscribed to {x['title']}."}, "vas-update")


# Postpaid plans by id (PlanDetailsPostpaid): the settings tab's voice-plan item opens the number's
# plan (its planId) on a postpaid number; convert/postpaid switches a prepaid number to one.
POSTPAID_PLANS = {
    2: {"planName": "Postpaid 10000", "planCode": "POST10000", "planFee": 10000.0,
        "pack": [["Data", "10 GB", "data"], ["Calls to all networks", "1000 min", "voice"], ["SMS", "500 SMS", "sms"]],
        "payg": [["Data after the pack", "5 Ks/MB", "data"], ["Calls", "25 Ks/min", "voice"]]},
}


@route("GET", "v1/{lang}/plans/postpaid/{id}")
def postpaid_plan(req):
    pid = req.path.rstrip("/").rsplit("/", 1)[-1]
    p = POSTPAID_PLANS.get(int(pid)) if pid.isdigit() else None
    if p is None:
        return error(404, "No such plan", "This plan is not offered.")
    rows = lambda r: [{"title": t, "value": v, "type": k} for t, v, k in r]
    return ok(req, {"planName": p["planName"], "planCode": p["planCode"], "planFee": p["planFee"], "relationships": {
        "planDetails": {"title": "Every month", "data": rows(p["pack"])},
        "payAsYouGo": {"title": "Pay as you go", "data": [{"title_summary": t, "value": v, "type": k} for t, v, k in p["payg"]]},
        "postpaid": {"title": "Switching to postpaid", "data": [
            {"desc": f"The first month's fee of {p['planFee']:g} Ks is taken from your main balance."},
            {"desc": "Your number and packs stay."}]},
        "termsConditions": {"title": "Terms and conditions", "data": [{"desc": "A bill comes each month."}]}}},
        "plans-postpaid")


@route("POST", "v1/{lang}/convert/postpaid")
def convert_postpaid(req):
    """{planName: a plan's code, type: convert}: a prepaid number becomes postpaid on that plan, its
    first month's fee taken from the main balance; a postpaid number is answered 202 with the error."""
    a, code = req.acct, (req.body or {}).get("planName")
    plan_id, p = next(((i, p) for i, p in POSTPAID_PLANS.items() if p["planCode"] == code), (None, None))
    if a["payType"] == "postpaid":
        return 202, {"status": "error", "errors": {"message": {"title": "Failed", "message": "Your number is already postpaid."}}}
    if p is None:
        return error(400, "No such plan", "This plan is not offered.")
    if a["balance"] < p["planFee"]:
        return error(400, "Insufficient balance", f"You need {p['planFee']:g} Ks in your main balance to switch.")
    a["balance"] -= p["planFee"]
    a.update(payType="postpaid", planId=plan_id, planTitle=p["planName"])
    return ok(req, {"title": "Welcome to postpaid", "message": f"Your number is now on {p['planName']}."}, "convert-postpaid")


# Prepaid voice plans by id (PlanDataAttribute): plans/prepaid lists them with the number's own plan
# (its planId) "subscribed"; switchplans/prepaid moves the number to another one.
PREPAID_PLANS = {
    1: {"plan_name": "Standard prepaid plan", "plan_code": "PRESTD", "plan_description": "25 Ks a minute to all networks",
        "relationships": [["Calls", "25", "Ks/min"], ["SMS", "15", "Ks/SMS"]]},
    3: {"plan_name": "Per-second plan", "plan_code": "PRESEC", "plan_description": "0.5 Ks a second to all networks",
        "relationships": [["Calls", "0.5", "Ks/sec"], ["SMS", "15", "Ks/SMS"]]},
}


@route("GET", "v1/{lang}/plans/prepaid")
def prepaid_plans(req):
    a = req.acct
    voice = [{"id": i, "plan_name": p["plan_name"], "plan_code": p["plan_code"],
              "plan_status": "subscribed" if a["planId"] == i else "available",
              "plan_description": p["plan_description"], "notes": None,
              "relationships": [{"label": l, "text": t, "text_extra": x, "sort_order": n}
                                for n, (l, t, x) in enumerate(p["relationships"])]}
             for i, p in PREPAID_PLANS.items()]
    return ok(req, {"voice": voice, "data": [], "turbo": []}, "plans-prepaid")


@route("POST", "v1/{lang}/switchplans/prepaid")
def switch_prepaid_plan(req):
    """{planName: a plan's code, type: voice, msisdn}: a prepaid number moves to that plan; an unknown
    plan, the number's own plan or a postpaid number is an error."""
    a, code = req.acct, (req.body or {}).get("planName")
    plan_id, p = next(((i, p) for i, p in PREPAID_PLANS.items() if p["plan_code"] == code), (None, None))
    if a["payType"] != "prepaid" or p is None:
        return error(400, "No such plan", "This plan is not offered.")
    if a["planId"] == plan_id:
        return error(400, "Already on this plan", f"Your number is already on {p['plan_name']}.")
    a.update(planId=plan_id, planTitle=p["plan_name"])
    return ok(req, {"title": "Plan changed", "message": f"Your number is now on {p['plan_name']}."}, "switchplans-prepaid")
# KYC profile (KycApiService): kyc-profile/edit-config serves the form (fields with their options
# and bounds, the interest categories) filled with the account's "kyc" answers; POST kyc-profile
# checks and keeps them, raises the account's "kycProgress" (the settings' profile card) and sets
# the profile's profileKyc; GET kyc-profile lists the answers (label, value) with the progress.
def kyc_opts(*names):
    return [{"key": i + 1, "value": n} for i, n in enumerate(names)]


KYC_CHOICES = {
    "ageRange": ("Age range", kyc_opts("18-24", "25-34", "35-44", "45 and above")),
    "gender": ("Gender", kyc_opts("Male", "Female", "Other")),
    "nationality": ("Nationality", kyc_opts("Myanmar", "Other")),
    "familySize": ("Family size", kyc_opts("1-2", "3-4", "5 and more")),
    "occupation": ("Occupation", kyc_opts("Student", "Employee", "Business owner", "Other")),
    "monthlyIncome": ("Monthly income", kyc_opts("Below 300,000 Ks", "300,000-1,000,000 Ks", "Above 1,000,000 Ks")),
    "preferredCommunicationChannel": ("Preferred channel", kyc_opts("SMS", "Phone call", "E-mail")),
}
KYC_TEXTS = {"fullName": ("Full name", 3, 50), "alternativeMsisdn": ("Alternative number", 9, 11),
             "email": ("E-mail", None, None), "address": ("Address", 5, 100)}
KYC_REGIONS = [{"key": 1, "value": "Yangon", "townships": kyc_opts("Kamayut", "Sanchaung", "Hlaing")},
               {"key": 2, "value": "Mandalay", "townships": kyc_opts("Chanayethazan", "Aungmyethazan")}]
KYC_INTERESTS = [
    {"key": 1, "value": "Music", "title": "What music do you like?",
     "sections": [{"key": 1, "label": "Genres", "minItem": 1, "maxItem": 2, "options": kyc_opts("Pop", "Rock", "Hip hop")}]},
    {"key": 2, "value": "Sports", "title": "Which sports do you follow?",
     "sections": [{"key": 1, "label": "Sports", "minItem": 1, "maxItem": 2, "options": kyc_opts("Football", "Chinlone", "Boxing")}]},
    {"key": 3, "value": "Movies", "title": "Which movies do you watch?",
     "sections": [{"key": 1, "label": "Kinds", "minItem": 1, "maxItem": 2, "options": kyc_opts("Action", "Comedy", "Drama")}]},
]
KYC_FIELDS = len(KYC_CHOICES) + len(KYC_TEXTS) + 3  # with region, township and the interests


def kyc_of(a):
    return a.setdefault("kyc", {"fullName": a["name"], "categories": []})


@route("GET", "v1/{lang}/kyc-profile/edit-config")
def kyc_edit_config(req):
    k = kyc_of(req.acct)
    fields = {n: {"label": lbl, "options": o, "value": k.get(n)} for n, (lbl, o) in KYC_CHOICES.items()}
    for n, (lbl, lo, hi) in KYC_TEXTS.items():
        fields[n] = {"label": lbl, "value": k.get(n)} if lo is None else \
            {"label": lbl, "minLength": lo, "maxLength": hi, "value": k.get(n)}
    fields["regionTownship"] = {"region": {"label": "Region", "value": k.get("region")},
                                "township": {"label": "Township", "value": k.get("township")},
                                "regionAndTownship": KYC_REGIONS}
    chosen = {c["key"]: c for c in k["categories"]}
    items = [dict(c, form=[], sections=[dict(s, values=next((x["value"] for x in chosen.get(c["key"], {}).get("sections", [])
                                                             if x["key"] == s["key"]), []))
                                        for s in c["sections"]]) for c in KYC_INTERESTS]
    return ok(req, {"profileTitle": "Tell us about yourself", "fields": fields,
                    "categories": {"title": "Pick up to 3 interests", "minItem": 1, "maxItem": 3,
                                   "values": list(chosen), "items": items}}, "kyc-profile-edit-config")


def kyc_rows(k):
    rows = [(KYC_TEXTS["fullName"][0], k.get("fullName"))]
    for n, (lbl, o) in KYC_CHOICES.items():
        rows.append((lbl, next((x["value"] for x in o if x["key"] == k.get(n)), None)))
    region = next((r for r in KYC_REGIONS if r["key"] == k.get("region")), None)
    rows.append(("Region", region and region["value"]))
    rows.append(("Township", region and next((t["value"] for t in region["townships"] if t["key"] == k.get("township")), None)))
    rows += [(KYC_TEXTS[n][0], k.get(n)) for n in ("alternativeMsisdn", "email", "address")]
    names = {c["key"]: c["value"] for c in KYC_INTERESTS}
    rows.append(("Interests", ", ".join(names.get(c["key"], "") for c in k["categories"]) or None))
    return rows


@route("GET", "v1/{lang}/kyc-profile")
def kyc_profile(req):
    a = req.acct
    return ok(req, {"profileProgress": {"icon": req.img("kyc"), "progressPercentage": a["kycProgress"],
                                        "title": f"Your profile is {a['kycProgress']}% complete"},
                    "data": [{"label": l, "value": v or "-"} for l, v in kyc_rows(kyc_of(a))]}, "kyc-profile")


@route("POST", "v1/{lang}/kyc-profile")
def kyc_submit(req):
    """KycProfileSubmitRequest: a name, number or e-mail the form would refuse, an unknown option
    or no interest answers 400 with the message the app's dialog shows; else the answers are kept."""
    a, b = req.acct, req.body or {}
    for n, (lbl, lo, hi) in KYC_TEXTS.items():
        v = b.get(n)
        if v is not None and lo is not None and not lo <= len(v) <= hi:
            return error(400, "Not saved", f"{lbl} must be {lo} to {hi} characters.")
    if b.get("email") is not None and not re.fullmatch(r"[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}", b["email"]):
        return error(400, "Not saved", "Please enter a valid e-mail address.")
    if b.get("alternativeMsisdn") is not None and not b["alternativeMsisdn"].isdigit():
        return error(400, "Not saved", "Please enter a valid phone number.")
    for n, (lbl, o) in KYC_CHOICES.items():
        if b.get(n) is not None and b[n] not in [x["key"] for x in o]:
            return error(400, "Not saved", f"Please choose your {lbl.lower()}.")
    region = next((r for r in KYC_REGIONS if r["key"] == b.get("region")), None)
    if b.get("township") is not None and (region is None or b["township"] not in [t["key"] for t in region["townships"]]):
        return error(400, "Not saved", "Please choose a township of your region.")
    cats = [c for c in b.get("categories") or [] if c.get("key") in [x["key"] for x in KYC_INTERESTS]]
    if not cats:
        return error(400, "Not saved", "Please choose at least one interest.")
    k = kyc_of(a)
    k.update({n: b.get(n) for n in list(KYC_CHOICES) + list(KYC_TEXTS) + ["region", "township"]})
    k["categories"] = cats
    if k.get("fullName"):
        a["name"] = k["fullName"]
    filled = sum(1 for n in list(KYC_CHOICES) + list(KYC_TEXTS) + ["region", "township"] if k.get(n) not in (None, "")) + 1
    a["kycProgress"] = round(100 * filled / KYC_FIELDS)
    a["profileKyc"] = {"full_name": k.get("fullName")}
    return ok(req, {"title": "Saved", "message": "Your profile is saved."}, "kyc-profile")


# --- loyalty points ---
# PointSystemApi (point_system/data/PointSystemApi.kt) and TransferApiService's point transfer. The
# points are the account's "points"; a redemption, a transfer or a points pack lowers them, a claim
# raises them.

REWARDS = [  # RewardsItem: redeemPoint is the cost the app shows, rewardPointCost what it sends back
    {"category": "atom", "type": "telco", "keyword": "DATA500", "partner": "ATOM", "title": "500 MB Data",
     "desc": "500 MB for 3 days", "redeemPoint": 300.0, "rewardPointCost": 300.0, "rewardPointCostUnit": "Points"},
    {"category": "atom", "type": "telco", "keyword": "VOICE30", "partner": "ATOM", "title": "30 Minutes",
     "desc": "30 minutes to any network", "redeemPoint": 200.0, "rewardPointCost": 200.0, "rewardPointCostUnit": "Points"},
    {"category": "special", "type": "coupon", "keyword": "CAFE10", "partner": "Cafe Yangon", "title": "10% off coffee",
     "desc": "One coffee at 10% off", "redeemPoint": 150.0, "rewardPointCost": 150.0, "rewardPointCostUnit": "Points"},
]
POINT_PACKS = [
    {"category": "pointPack", "type": "telco", "keyword": "PDATA1GB", "partner": "ATOM", "title": "1 GB Data (points)",
     "desc": "1 GB for 7 days", "redeemPoint": 500.0, "rewardPointCost": 500.0, "rewardPointCostUnit": "Points"},
]
SHOPS = {"region": [{"name": "Yangon", "area": [
    {"name": "Kamayut", "shop": [
        {"name": "ATOM Store Junction City", "address_en": "Bogyoke Road, Pabedan", "address_mm": "Bogyoke Road",
         "address_my": "Bogyoke Road", "isMapEnable": 1, "lat": 16.7781, "long": 96.1535, "phone": "09790000001"},
        {"name": "Partner Cafe Hledan", "address_en": "Hledan Centre, Kamayut", "address_mm": "Hledan",
         "address_my": "Hledan", "isMapEnable": 1, "lat": 16.8236, "long": 96.1295, "phone": "09790000002"}]}]},
    {"name": "Mandalay", "area": [{"name": "Chanayethazan", "shop": [
        {"name": "ATOM Store Mandalay", "address_en": "78th Street", "address_mm": "78th Street",
         "address_my": "78th Street", "isMapEnable": 0, "lat": 21.9747, "long": 96.0836, "phone": "09790000003"}]}]}]}


def points_of(a):
    """The account's point state, made on first use: claimable items and pending transfers."""
    if "pointClaims" not in a:
        a["pointClaims"] = [
            {"id": 1, "campaign_name": "Daily check-in", "label": "Check-in", "point": 50,
             "claim_date": time.strftime("%d %b %Y"), "enable": True},
            {"id": 2, "campaign_name": "Top-up bonus", "label": "Top-up", "point": 100,
             "claim_date": time.strftime("%d %b %Y"), "enable": True}]
        a["pointTransfers"] = {}
    return a


def with_images(req, items):
    return [dict(r, image=req.img("reward-" + r["keyword"].lower()), logo=req.img("partner-" + r["keyword"].lower()))
            for r in items]


def point_dashboard(req):
    """PointDashboard (a StarInfo): the points and tier with the rewards, packs and the sections' order."""
    a = points_of(req.acct)
    d = star_info(a)
    d.update({"progressBar": {"totalRequiredPoint": 5000, "earnedPoint": int(a["points"]),
                              "nextTierEligibilityText": f"{max(0, 5000 - int(a['points']))} points to Gold"},
              "atomRewards": with_images(req, [r for r in REWARDS if r["category"] == "atom"]),
              "specialRewards": with_images(req, [r for r in REWARDS if r["category"] == "special"]),
              "pointPacks": with_images(req, POINT_PACKS), "buyPackLink": req.link("shop")["url"], "faqCategory": "lms",
              "tnc": "Points are valid for one year.",
              # the earn-points page (howToEarnInfo) and the STAR tier benefits page (starBenefitsInfo)
              "howToEarnInfo": {"details": "Earn 1 point for every 100 Ks spent on packs and top-ups.",
                                "image": req.img("points-how-to-earn")},
              "starBenefitsInfo": {"details": "Silver members earn 10% more points on every pack.",
                                   "nextTierEligibilityText": f"{max(0, 5000 - int(a['points']))} points to Gold",
                                   "image": req.img("star-tier-benefits")},
              # GetCardsReDesignGetCardsReDesign groups, shown by the "cards" section: the check-in card
              # opens the claim list (claim-points), the partner shops card the shop locator (shoplocation)
              "cards": [{"id": 1, "title": "Earn more", "type": "icon", "featured": 14, "isShowTitle": 1,
                         "autoSlider": 0, "data": legacy_cards(req, [["Daily check-in", "claim-points"],
                                                                    ["Partner shops", "shoplocation"]])}],
              # ShortcutIcon: the dashboard's icon row (types PointDashboardPageQuickShortcut handles)
              "shortcutIconSettings": [{"type": t, "title": title, "icon": req.img(f"points-{t}")} for t, title in (
                  ("rewards", "Rewards"), ("pointTransfer", "Transfer"), ("earnPoints", "Earn points"),
                  ("favourites", "Favourites"), ("pointTransferHistory", "History"))],
              "sections": ["points", "shortcuts", "atomRewards", "pointPacks", "buyPack", "cards"]})
    return d


def spend_points(a, cost):
    """None when the points cover cost (and lowers them), else the error answer."""
    if cost <= 0 or a["points"] < cost:
        return error(400, "Not enough points", f"You need {cost:g} points; you have {a['points']:g}.")
    a["points"] -= cost
    return None


@route("GET", "v1/{lang}/point-system/dashboard")
def point_system_dashboard(req):
    return ok(req, point_dashboard(req), "point-system-dashboard")


@route("GET", "v1/{lang}/point-system/packs")
def point_system_packs(req):
    return ok(req, POINT_PACKS, "point-system-packs")


@route("POST", "v1/{lang}/point-system/redeem")
def point_system_redeem(req):
    """RedeemReqBody -> Redeem: the new dashboard and the coupon (redeemSuccess)."""
    b = req.body or {}
    item = next((r for r in REWARDS + POINT_PACKS if r["keyword"] == b.get("keyword")), None)
    if item is None:
        return error(404, "Unknown reward", "This reward is no longer offered.")
    fail = spend_points(req.acct, float(item["rewardPointCost"]))
    if fail:
        return fail
    coupon = "C" + secrets.token_hex(4).upper()
    success = {"type": item["type"], "title": "Redeemed",
               "message": f"{item['title']} is yours for {item['rewardPointCost']:g} points.",
               "options": {"validity": "30 days", "couponCode": coupon}}
    req.acct.setdefault("coupons", []).append({"keyword": item["keyword"], "couponCode": coupon})
    point_history(req.acct, "used", item["title"], item["rewardPointCost"], "Redeemed")
    return ok(req, {"dashboard": point_dashboard(req), "redeemSuccess": success}, "redeem")


@route("GET", "v2/{lang}/point-system/claim-list")
def point_system_claim_list(req):
    """ClaimPoints: the items; options (a message shown in place of the list) only when there are none."""
    items = points_of(req.acct)["pointClaims"]
    options = None if items else {"title": "Claim points", "message": "There are no points to claim now."}
    return ok(req, {"items": items, "options": options}, "claim-list")


@route("POST", "v1/{lang}/point-system/claim")
def point_system_claim(req):
    """ClaimPointRequest {id} -> Message; an item is claimed once."""
    a = points_of(req.acct)
    item = next((c for c in a["pointClaims"] if c["id"] == (req.body or {}).get("id")), None)
    if item is None or not item["enable"]:
        return error(400, "Already claimed", "These points were already claimed.")
    item["enable"] = False
    item["label"] = "Claimed"
    a["points"] += item["point"]
    point_history(a, "earned", item["campaign_name"], item["point"], "Claimed")
    return ok(req, {"title": "Points claimed", "message": f"{item['point']} points were added."}, "claim")


@route("GET", "v1/{lang}/partner-shop-locator")
def partner_shop_locator(req):
    """StoreLocatorDto: regions, areas and shops (?key= names the card that asked)."""
    return ok(req, SHOPS, "partner-shop-locator", key=req.q.get("key"), isShopClose=0, isTodayOffDay=0, msg=None)


REWARD_TABS = {  # PointTabSettings: "TOP" lists the all-rewards page's tabs, a tab's own key its sub tabs
    "TOP": [{"tab": "atomRewards", "name": "ATOM Rewards", "isDefault": 1, "sort": 1},
            {"tab": "specialRewards", "name": "Special Rewards", "isDefault": 0, "sort": 2},
            {"tab": "favourite", "name": "Favourites", "isDefault": 0, "sort": 3}],
    "specialRewards": [{"tab": "coupon", "name": "Coupons", "isDefault": 1, "sort": 1}]}


@route("GET", "v1/{lang}/point-system/settings")
def point_system_settings(req):
    return ok(req, {"tabSettings": REWARD_TABS}, "point-system-settings")


@route("GET", "v1/{lang}/point-system/details")
def point_system_details(req):
    """The all-rewards page's rewards by tab: a list, or a tab with sub tabs' lists by sub tab
    (the favourites tab the app fills from its own store)."""
    return ok(req, {"atomRewards": with_images(req, [r for r in REWARDS if r["category"] == "atom"]),
                    "specialRewards": {"coupon": with_images(req, [r for r in REWARDS if r["category"] == "special"])}},
              "point-system-details")


def point_history(a, tab, title, point, subtitle=""):
    """Adds a line to the account's point history (pointHistory: earned, used, expireSoon, expired)."""
    h = a.setdefault("pointHistory", {})
    h.setdefault(tab, []).insert(0, {"title": title, "subtitle": subtitle, "point": int(point),
                                     "date": time.strftime("%d %b %Y")})


@route("GET", "v1/{lang}/point-system/history")
def point_system_history(req):
    """PointHistoryAttribute: the account's pointHistory, newest first in each tab."""
    h = req.acct.get("pointHistory") or {}
    return ok(req, {k: list(h.get(k) or []) for k in ("earned", "used", "expireSoon", "expired")},
              "point-system-history")


# balance-transfer-settings' pointTransferSettings (TransferViewModel): the amount's range, the quick
# amounts and the charge (Ks, from the main balance) of a transfer
POINT_TRANSFER_SETTINGS = {"minimumAmount": 10, "maximumAmount": 5000, "maxNoOfTransfer": 5,
                           "quickAmount": [50, 100, 500, 1000], "transactionCharge": 50,
                           "amountValidationMessage": "*Minimum 10 points, maximum 5000 points"}


def transfer_answer(req, attribute):
    """BalanceTransfer (not ApiResponse): status + data.attribute."""
    return 200, {"status": "success", "data": {"type": "point-transfer", "responseLanguage": req.lang,
                                               "appSettings": app_settings(req), "attribute": attribute}}


def transfer_otp(req, pending):
    pending["otp"] = "".join(secrets.choice("0123456789") for _ in range(4))  # the code step takes 4 digits
    S.last_otp[req.acct["msisdn"]] = {"msisdn": req.acct["msisdn"], "otp": pending["otp"], "code": None,
                                      "expiresAt": now() + 300}
    print(f"OTP {req.acct['msisdn']} {pending['otp']}", flush=True)


@route("POST", "v1/{lang}/point-system/point-transfer")
def point_transfer(req):
    """{transfereeId, amount}: a request and a one-time code; {otp, requestId}: the transfer."""
    a, b = points_of(req.acct), req.body or {}
    if "otp" in b:
        pending = a["pointTransfers"].get(int(b.get("requestId") or 0))
        if not pending:
            return error(400, "Request expired", "Please start the transfer again.")
        if not hmac.compare_digest(str(b.get("otp") or ""), pending["otp"]):
            return error(400, "Wrong code", "The code is not correct.")
        charge = POINT_TRANSFER_SETTINGS["transactionCharge"]
        if a["balance"] < charge:
            return error(400, "Not enough balance", f"The transfer's charge is {charge} Ks; please top up.")
        fail = spend_points(a, pending["amount"])
        if fail:
            return fail
        a["balance"] -= charge
        del a["pointTransfers"][pending["requestId"]]
        account(pending["to"])["points"] += pending["amount"]
        point_history(a, "used", f"Transfer to {pending['to']}", pending["amount"], "Point transfer")
        point_history(account(pending["to"]), "earned", f"Transfer from {a['msisdn']}", pending["amount"], "Point transfer")
        return transfer_answer(req, {"transferTo": pending["to"], "requestId": pending["requestId"],
                                     "transferAmount": int(pending["amount"]), "status": True,
                                     "response": {"title": "Points sent",
                                                  "message": f"{pending['amount']:g} points sent to {pending['to']}."}})
    to = normalise_msisdn(b.get("transfereeId"))
    amount = float(b.get("amount") or 0)
    if not to or to == a["msisdn"]:
        return error(400, "Invalid number", "Please enter another ATOM number.")
    if amount <= 0 or amount > a["points"]:
        return error(400, "Not enough points", f"You can transfer up to {a['points']:g} points.")
    rid = len(S.last_otp) + secrets.randbelow(10 ** 6)
    pending = a["pointTransfers"][rid] = {"requestId": rid, "to": to, "amount": amount}
    transfer_otp(req, pending)
    return transfer_answer(req, {"transferTo": to, "requestId": rid, "requestType": "point-transfer",
                                 "resendInterval": 60, "transferAmount": int(amount), "status": True})


@route("POST", "v1/{lang}/resend-otp")
def resend_otp(req):
    """{requestId, requestType}: a new code for a pending point transfer; a request that is not one
    goes to another block's resend-otp (balance transfers) when there is one."""
    pending = points_of(req.acct)["pointTransfers"].get(int((req.body or {}).get("requestId") or 0))
    if not pending:
        other = next((fn for m, rx, fn, _, _ in ROUTES if m == "POST" and fn is not resend_otp
                      and rx.pattern == RESEND_OTP_RX), None)
        return other(req) if other else error(400, "Request expired", "Please start the transfer again.")
    transfer_otp(req, pending)
    return transfer_answer(req, {"requestId": pending["requestId"], "requestType": "point-transfer",
                                 "resendInterval": 60, "status": True})


RESEND_OTP_RX = ROUTES[-1][1].pattern
ROUTES.insert(0, ROUTES.pop())  # looked at before another block's resend-otp, which gets the rest


# --- star status and partner offers ---
# StarApiService (star/data/StarApiService.kt): the Telenor rewards (telco packs for points, type 1)
# and the partners' offers (type 2) as LoyaltyOfferModel {hotDeals, all: [LoyaltyOfferCategory],
# forMe}, the star status (StarStatusDetails) and the redemption (star-coupon-code, CouponAttribute).
# The points are the account's "points" (the loyalty points' block); a redemption lowers them by the offer's
# optInPoint and keeps the coupon in the account's "coupons".

STAR_REWARDS = [  # LoyaltyOfferCategory of telenor-rewards
    {"categoryId": 1, "catName": "Data", "offers": [
        {"id": 101, "shortCode": "STARDATA1GB", "name": "1 GB Data", "amount": 1, "amountUnit": "GB",
         "optInPoint": 400, "pointUnit": "Points", "validity": 7, "validityUnit": "Days",
         "details": "1 GB data for 7 days", "tnc": "One redemption a day.", "type": 1, "eligibility": 1}]},
    {"categoryId": 2, "catName": "Voice", "offers": [
        {"id": 102, "shortCode": "STARVOICE50", "name": "50 Minutes", "amount": 50, "amountUnit": "Min",
         "optInPoint": 250, "pointUnit": "Points", "validity": 3, "validityUnit": "Days",
         "details": "50 minutes to any network", "tnc": "One redemption a day.", "type": 1, "eligibility": 1}]},
    {"categoryId": 3, "catName": "Partners", "offers": [  # a partner's reward: redeemed for a coupon code
        {"id": 103, "shortCode": "STARCINEMA", "partnerId": 9, "name": "Mingalar Cinema", "amount": 1,
         "amountUnit": "free ticket", "optInPoint": 500, "pointUnit": "Points", "validity": 14,
         "validityUnit": "Days", "details": "for any 2D movie", "tnc": "Show the coupon at the ticket counter.",
         "type": 2, "eligibility": 1}]},
]
STAR_OFFERS = [  # LoyaltyOfferCategory of loyalty/offers: the partners' offers
    {"categoryId": 11, "catName": "Food & Drink", "offers": [
        {"id": 201, "shortCode": "CAFEYGN20", "partnerId": 7, "name": "Cafe Yangon", "partnerDetails": "Cafe Yangon",
         "amount": 20, "amountUnit": "% off", "optInPoint": 150, "pointUnit": "Points", "validity": 30,
         "validityUnit": "Days", "details": "on any drink", "tnc": "Show the coupon at the counter.", "type": 2,
         "eligibility": 1, "featured": 1,
         "locations": [{"lat": 16.8236, "long": 96.1295}]}]},
    {"categoryId": 12, "catName": "Shopping", "offers": [
        {"id": 202, "shortCode": "MARTGOLD", "partnerId": 8, "name": "City Mart", "partnerDetails": "City Mart",
         "amount": 5000, "amountUnit": "Ks off", "optInPoint": 3000, "pointUnit": "Points", "validity": 30,
         "validityUnit": "Days", "details": "on a bill of 50000 Ks", "tnc": "Gold members only.", "type": 2,
         "eligibility": 0, "gold": 1}]},
]


def star_offers(req, categories):
    return [dict(c, catImage=req.img(f"star-cat-{c['categoryId']}"),
                 offers=[dict(o, offerImage=req.img("star-offer-" + o["shortCode"].lower()),
                              partnerImage=req.img("star-partner-" + o["shortCode"].lower())) for o in c["offers"]])
            for c in categories]


STAR_TIERS = [(2, "Silver", "Silver Star benefits."), (3, "Gold", "Gold Star benefits."),
              (4, "Platinum", "Platinum Star benefits."), (5, "Bronze", "Bronze Star benefits.")]


def star_status(req, page=None):
    """StarStatusDetails: the points, the tier and (page history/details) the point activity."""
    a = points_of(req.acct)
    pts = int(a["points"])
    history = [{"title": f"Redeemed {c['name']}", "transactionPoints": c["point"], "transactionType": "redeem",
                "validity": c["date"]} for c in a.get("starCoupons", [])]
    groups = S.card_pages.get("star") or []  # the star page's cards (/_stub/cards, page "star"): none at first
    return {"pointBalance": pts, "pointUnit": "Points", "starStatus": a["starStatus"], "starStatusCode": 2,
            "getCards": [{"id": f"star-{i + 1}", "title": g["title"], "type": g.get("type", "image"), "featured": i,
                          "isShowTitle": 1, "autoSlider": 0, "data": legacy_cards(req, g["cards"])}
                         for i, g in enumerate(groups)],
            "starDetails": {"pointBalanceSummary": f"{pts} Points", "starLabel": a["starStatus"].title() + " Star",
                            "progressBar": {"total": 5000, "remaining": max(0, 5000 - pts)},
                            "pointValidity": "Points are valid for one year.",
                            "aboutStarTier": {"title": a["starStatus"].title() + " Star",
                                              "starMessage": "Enjoy your Star benefits.",
                                              "otherStarInfo": [{"starStatusCode": c, "label": n + " Star", "desc": d}
                                                                for c, n, d in STAR_TIERS]},
                            "starPointActivity": {"history": history, "details": [
                                {"point": str(pts), "validity": time.strftime("%d %b %Y", time.localtime(now() + 365 * 86400)),
                                 "validityMsg": "Expires on"}]}}}


@route("GET", "v3/{lang}/loyalty/telenor-rewards")
def star_telenor_rewards(req):
    return ok(req, {"hotDeals": [], "all": star_offers(req, STAR_REWARDS), "forMe": []}, "telenor-rewards")


@route("GET", "v3/{lang}/loyalty/offers")
def star_loyalty_offers(req):
    cats = star_offers(req, STAR_OFFERS)
    hot = [o for c in cats for o in c["offers"] if o.get("featured")]
    return ok(req, {"hotDeals": hot, "all": cats, "forMe": []}, "loyalty-offers")


@route("GET", "v3/{lang}/star-status-detail")
def star_status_detail(req):
    return ok(req, star_status(req, req.q.get("page")), "star-status-detail")


@route("POST", "v3/{lang}/star-coupon-code")
def star_coupon_code(req):
    """RedeemOfferRequestBody {shortcode, id, type} -> CouponAttribute; the offer's points are spent."""
    b = req.body or {}
    offer = next((o for c in STAR_REWARDS + STAR_OFFERS for o in c["offers"]
                  if o["shortCode"] == b.get("shortcode") or o["id"] == b.get("id")), None)
    if offer is None:
        return error(404, "Unknown offer", "This offer is no longer available.")
    if not offer.get("eligibility"):
        return error(400, "Not eligible", "Your star status cannot redeem this offer yet.")
    fail = spend_points(points_of(req.acct), float(offer["optInPoint"]))
    if fail:
        return fail
    code = "STAR" + secrets.token_hex(3).upper()
    req.acct.setdefault("starCoupons", []).append({"shortCode": offer["shortCode"], "name": offer["name"],
                                                   "couponCode": code, "point": offer["optInPoint"],
                                                   "date": time.strftime("%d %b %Y")})
    if offer["type"] == 1:
        return ok(req, {"status": 1, "couponCode": None, "title": "Redeemed",
                        "message": f"{offer['name']} is added to your account."}, "star-coupon-code")
    return ok(req, {"status": 1, "couponCode": code, "title": "Redeemed",
                    "message": f"Show {code} at {offer['name']}."}, "star-coupon-code")


# --- top-up and credit ---

# Scratch-card vouchers the backend knows: code -> value in Ks (each can be used once).
VOUCHERS = {"1234567890123456": 1000, "2345678901234567": 3000, "3456789012345678": 5000,
            "4567890123456789": 10000}
VOUCHER_DIGITS = {"min": 14, "max": 16}  # TPayInfoResponse.voucherDigitLimit
KYO_THONE_CREDIT, KYO_THONE_CHARGE = 500, 50


def voucher_book():
    """code -> {"value", "usedBy"}; made anew with the state (a /_stub/reset makes new accounts)."""
    if getattr(S, "vouchers_for", None) is not S.accounts:
        S.vouchers_for = S.accounts
        S.vouchers = {code: {"value": v, "usedBy": None} for code, v in VOUCHERS.items()}
    return S.vouchers


def kyo_thone_eligible(a):
    """Kyo Thone lends once at a time: to a low balance (the balance's isKyoThone) with nothing owed."""
    return float(a["balance"]) < 500 and not a.get("kyoThoneOwed")


def history_entry(amount, method, msisdn):
    t = time.localtime()
    return {"amount": int(amount), "date": time.strftime("%d %b %Y", t), "listDate": time.strftime("%d %b", t),
            "time": time.strftime("%I:%M %p", t), "method": method, "msisdn": "0" + msisdn[2:], "points": 0}


@route("GET", "v1/{lang}/tpay-info")
def tpay_info(req):
    return ok(req, {"sections": [], "voucherDigitLimit": VOUCHER_DIGITS}, "tpay-info")


@route("POST", "v1/{lang}/recharge")
def recharge(req):
    """Body {passcode, msisdn, type: vcode|qrcode, starStatus?}: the voucher's value goes to msisdn's
    balance, less what Kyo Thone is owed; the top-up is in the history of the number that made it."""
    b = req.body or {}
    msisdn = normalise_msisdn(b.get("msisdn"))
    if not msisdn:
        return error(400, "Invalid number", "Please enter a valid mobile number.")
    card = voucher_book().get(str(b.get("passcode") or "").strip())
    if card is None:
        return error(400, "Invalid voucher", "The voucher code is not valid. Please check and try again.")
    if card["usedBy"]:
        return error(400, "Voucher already used", "This voucher code has already been used.")
    card["usedBy"] = msisdn
    target = account(msisdn)
    value = card["value"]
    owed = min(float(target.get("kyoThoneOwed") or 0), value)
    target["kyoThoneOwed"] = float(target.get("kyoThoneOwed") or 0) - owed
    target["balance"] = float(target["balance"]) + value - owed
    req.acct.setdefault("topups", []).insert(0, history_entry(value, "Voucher", msisdn))
    message = f"{value:,} Ks has been added to 0{msisdn[2:]}."
    if owed:
        message += f" {owed:,.0f} Ks of Kyo Thone was paid back."
    return ok(req, {"title": "Top up successful", "message": message,
                    "data": [{"offerCurrency": "Ks", "offerPrice": float(value), "title": "Main balance",
                              "volume": value, "voumeUnit": "Ks"}]}, "recharge")


@route("GET", "v1/{lang}/top-up-history")
def top_up_history(req):
    return ok(req, req.acct.get("topups", []), "top-up-history")


@route("GET", "v1/{lang}/kyo-thone")
def kyo_thone(req):
    if not kyo_thone_eligible(req.acct):
        return error(400, "Kyo Thone not available",
                     "Kyo Thone is for a balance below 500 Ks, once until it is paid back.")
    return ok(req, {"kyoThoneCredit": KYO_THONE_CREDIT, "kyoThoneServiceCharge": KYO_THONE_CHARGE}, "kyo-thone")


@route("POST", "v1/{lang}/kyo-thone-call")
def kyo_thone_call(req):
    a = req.acct
    if not kyo_thone_eligible(a):
        return error(400, "Kyo Thone not available",
                     "Kyo Thone is for a balance below 500 Ks, once until it is paid back.")
    a["balance"] = float(a["balance"]) + KYO_THONE_CREDIT
    a["kyoThoneOwed"] = float(KYO_THONE_CREDIT + KYO_THONE_CHARGE)
    total = KYO_THONE_CREDIT + KYO_THONE_CHARGE
    return ok(req, {"KyoThoneReceived": True, "response": {
        "title": "Kyo Thone successful",
        "message": f"{KYO_THONE_CREDIT} Ks has been added to your balance. {total} Ks will be deducted at your next top-up."}},
        "kyo-thone-call")


# The T Pay gateway (TPayClient; the app's setting tpay.gateway.url points at /tpay-gateway/ here):
# its payment methods, and the state of a payment as the SDK's payment page reads it. It is a
# billing service: a payment is unpaid unless a test's own call (/_stub/tpay-paid) set it paid.
TPAY_SERVICES = [{"name": "KBZPay", "image": "kbzpay", "desc": "Pay with KBZPay"},
                 {"name": "WavePay", "image": "wavepay", "desc": "Pay with WavePay"}]


def tpay_book():
    """{"invoices": transactionCode -> invoice, "paid": bool}; made anew with the state."""
    if getattr(S, "tpay_for", None) is not S.accounts:
        S.tpay_for = S.accounts
        S.tpay = {"invoices": {}, "paid": False}
    return S.tpay


@route("POST", "v1/{lang}/tpay-invoice")
def tpay_invoice(req):
    """Body {amount, recharge_msisdn}: the invoice (tpay/data/Attribute) the gateway is asked to pay."""
    b = req.body or {}
    target = normalise_msisdn(b.get("recharge_msisdn"))
    if not target:
        return error(400, "Invalid number", "Please enter a valid mobile number.")
    amount = b.get("amount")
    if not isinstance(amount, int) or amount <= 0:
        return error(400, "Invalid amount", "Please choose a top-up amount.")
    book = tpay_book()
    code = f"TP{100000 + len(book['invoices'])}"
    invoice = {"transactionCode": code, "amount": amount, "description": "Top up", "msisdn": "0" + req.acct["msisdn"][2:],
               "eloadMsisdn": "0" + target[2:], "eloadAmount": amount, "eloadType": 1,
               "ref1": str(req.acct["userId"]), "ref2": "", "ref3": "", "ref4": ""}
    book["invoices"][code] = dict(invoice, payer=req.acct["msisdn"], target=target, paid=False)
    return ok(req, invoice, "tpay-invoice")


@route("POST", "tpay-gateway/api/services", auth=False, bare=True)
def tpay_services(req):
    return 200, [dict(svc, image=f"http://{req.host}/img/{svc['image']}.png") for svc in TPAY_SERVICES]


@route("GET", "tpay-gateway/sdk/request", auth=False, bare=True)
def tpay_request(req):
    """?d=<base64 JSON of the request>: the payment's state ("A" paid; unpaid gives no message)."""
    d = json.loads(base64.b64decode((req.q.get("d") or "").replace(" ", "+")) or b"{}")
    book = tpay_book()
    invoice = book["invoices"].get(d.get("transactionCode"))
    if invoice is None:
        return 200, {"status": "F", "reason": "UNKNOWN_TRANSACTION"}
    answer = {"invoiceNo": invoice["transactionCode"], "amount": invoice["amount"]}
    if not book["paid"]:
        return 200, dict(answer, status="U")
    if not invoice["paid"]:
        invoice["paid"] = True
        target = account(invoice["target"])
        target["balance"] = float(target["balance"]) + invoice["amount"]
        account(invoice["payer"]).setdefault("topups", []).insert(
            0, history_entry(invoice["amount"], d.get("service") or "T Pay", invoice["target"]))
    return 200, dict(answer, status="A", message="Payment successful.")
# --- self-care ---

def cyn_reserved(a):
    """The Super Numbers reserved by the account a (newest first)."""
    return a.setdefault("cynReserved", [])


def cyn_taken():
    return {r["reservedMsisdn"] for acct in S.accounts.values() for r in acct.get("cynReserved", [])}


CYN_CLASSES = [("Platinum", 50000.0), ("Gold", 20000.0), ("Silver", 5000.0), ("Standard", 0.0)]
CYN_MAX_RESERVED = 3


@route("GET", "v1/{lang}/cyn/history")
def cyn_history(req):
    history = [dict(r, priceUnit="Ks") for r in cyn_reserved(req.acct)]
    attr = {"chooseYourNumber": {"isSearchEnabled": 1, "total": len(history), "data": history}}
    return ok(req, attr, "cyn-history")


def cyn_search(req):
    digits = req.path.rstrip("/").rsplit("/", 1)[1]
    if not digits.isdigit() or not 2 <= len(digits) <= 4:
        return error(422, "Invalid digits", "Enter 2 to 4 digits.")
    taken = cyn_taken()
    found = []
    for i, (category, price) in enumerate(CYN_CLASSES):
        number = "0979" + (str(i + 1) * (7 - len(digits))) + digits
        if number not in taken:
            found.append({"msisdn": number, "price": price, "priceUnit": "Ks", "category": category})
    info = {"isStorLinkShowInApp": 0, "istncLinkShowInApp": 0,
            "reserveInfo": "A reserved number is kept for you for 7 days; take your ID to a store to get the SIM.",
            "storeText": "Find a store:", "sotreLink": f"https://{LINK_HOST}/StoreLocator",
            "tncText": "Terms:", "tncLink": f"https://{LINK_HOST}/cyn-terms"}
    code, body = ok(req, found, "cyn-search", cynInfo=info)
    if not found:
        body["errors"] = {"message": {"title": "No numbers", "message": f"No numbers with {digits} are free now. Try other digits."}}
    return code, body


ROUTES.append(("GET", re.compile(r"^v1/(?P<lang>[^/]+)/cyn/search/[^/]+$"), cyn_search, True, False))


@route("POST", "v1/{lang}/cyn/reserve")
def cyn_reserve(req):
    b = req.body or {}
    number = b.get("msisdn") if normalise_msisdn(b.get("msisdn")) else None
    mine = cyn_reserved(req.acct)

    def failed(title, message):
        return 200, {"status": "error", "data": None, "errors": {"message": {"title": title, "message": message}}}
    if not number:
        return failed("Reservation failed", "Choose a number to reserve.")
    if number in cyn_taken():
        return failed("Reservation failed", f"{number} is already reserved.")
    if len(mine) >= CYN_MAX_RESERVED:
        return failed("Reservation failed", f"You can reserve up to {CYN_MAX_RESERVED} numbers.")
    mine.insert(0, {"msisdn": req.acct["msisdn"], "reservedMsisdn": number, "price": float(b.get("price") or 0),
                    "category": b.get("category"), "createdAt": time.strftime("%Y-%m-%d"),
                    "expire": time.strftime("%Y-%m-%d", time.localtime(now() + 7 * 86400)),
                    "reserveID": f"R{req.acct['userId']}{len(mine) + 1:03d}"})
    return ok(req, {"title": "Number reserved", "message": f"{number} is reserved for you for 7 days.", "statusCode": 200},
              "cyn-reserve")


@route("GET", "v1/{lang}/cb-insurance/get-cbinsurance")
def cb_insurance(req):
    a = req.acct
    active = a.setdefault("cbInsurance", 0)
    success, failed = f"http://{req.host}/cb-insurance/success", f"http://{req.host}/cb-insurance/failed"
    flow = {"buttonTxt": "Deactivate" if active else "Activate", "confirmPopupTitle": "CB insurance",
            "redirectLink": f"http://{req.host}/cb-insurance/pay?" + urlencode({"success_url": success, "failed_url": failed}),
            "successUrl": success, "failedUrl": failed,
            "confirmPopupDesc": ("Stop your CB life insurance?" if active else
                                 "Start CB life insurance for 500 Ks a month, paid from your CB account?"),
            "image": {"2x": req.img("cb-insurance")["2x"], "3x": req.img("cb-insurance")["3x"], "link": None}}
    attr = {"status": active, "pageTitle": "CB insurance",
            "active": dict(flow, title="Your CB life insurance is active", policyName="Policy",
                           policyNameValue="CB Life Basic", coverdLifeInsurance="Life cover",
                           coverdLifeInsuranceValue="1,000,000 Ks", validity="Valid till",
                           validityValue=time.strftime("%Y-%m-%d", time.localtime(a.get("cbInsuranceSince", now()) + 30 * 86400))),
            "inActive": dict(flow, details="<b>CB life insurance</b><br>Life cover of 1,000,000 Ks for 500 Ks a month.")}
    return ok(req, attr, "cb-insurance")


@route("GET", "cb-insurance/pay", auth=False, bare=True)
def cb_insurance_pay_page(req):
    """The CB payment page (the bank's, in the in-app browser): Pay ends on the success URL it was
    given, Cancel on the failed one."""
    link = lambda key: html.escape(req.q.get(key) or "", quote=True)
    return 200, (f'<html><body><h1>CB Pay</h1><p>500 Ks a month for CB life insurance.</p>'
                 f'<a id="pay" href="{link("success_url")}">Pay</a> <a id="cancel" href="{link("failed_url")}">Cancel</a></body></html>')


@route("GET", "cb-insurance/{outcome}", auth=False, bare=True)
def cb_insurance_outcome_page(req):
    return 200, f"<html><body><h1>{html.escape(req.path.rsplit('/', 1)[-1])}</h1></body></html>"


@route("POST", "v1/{lang}/cb-insurance/set-status")
def cb_insurance_set_status(req):
    """The in-app browser reports where the payment page ended: the success URL turns the insurance
    on (or off, when it was on); any other URL changes nothing."""
    url = str((req.body or {}).get("responseUrl") or "")
    if url.startswith(f"http://{req.host}/cb-insurance/success"):
        req.acct["cbInsurance"] = 0 if req.acct.get("cbInsurance") else 1
        req.acct["cbInsuranceSince"] = now()
    return 200, {"status": "success", "data": {"responseLanguage": req.lang, "type": "cb-insurance-status"}}


CMB_DAILY_LIMIT = 5


@route("GET", "v1/{lang}/call-me-back-history")
def call_me_back_history(req):
    return ok(req, req.acct.setdefault("callMeBack", []), "call-me-back-history")


@route("POST", "v1/{lang}/call-me-back")
def call_me_back(req):
    """A free SMS asking smsTo (the app sends it without 0/95, e.g. 9791234567) to call back;
    the request is remembered in the history. Not to one's own number, CMB_DAILY_LIMIT a day."""
    to = normalise_msisdn((req.body or {}).get("smsTo"))
    if not to:
        return error(422, "Invalid number", "Enter a mobile number.")
    if to == req.acct["msisdn"]:
        return error(422, "Not allowed", "You cannot ask your own number to call you back.")
    sent = req.acct.setdefault("callMeBack", [])
    today = time.strftime("%Y-%m-%d")
    if sum(1 for r in sent if r["createdAt"].startswith(today)) >= CMB_DAILY_LIMIT:
        return error(429, "Limit reached", f"You can send {CMB_DAILY_LIMIT} call-me-back requests a day.")
    sent.insert(0, {"msisdn": req.acct["msisdn"], "toMsisdn": "0" + to[2:], "createdAt": time.strftime("%Y-%m-%d %H:%M")})
    return ok(req, {"title": "Request sent", "message": f"We asked 0{to[2:]} to call you back."}, "call-me-back")


STORES = [  # region -> area -> shops (Yangon and Mandalay)
    ("Yangon", [("Kamayut", [("Hledan store", 16.8225, 96.1290, "Hledan Centre, Kamayut"),
                             ("Junction Square store", 16.8180, 96.1300, "Junction Square, Kamayut")]),
                ("Bahan", [("Myay Nu store", 16.8150, 96.1560, "Myay Nu St, Bahan")])]),
    ("Mandalay", [("Chanayethazan", [("78th Street store", 21.9780, 96.0830, "78th St, Chanayethazan")])]),
]


@route("GET", "v1/{lang}/store-locator")
def store_locator(req):
    """The regions, their areas and shops (coordinates for the map; the app works out distances).
    The app sends the key of its cached copy; the answer always carries the whole list."""
    def shop(name, lat, lng, address):
        return {"name": name, "lat": lat, "long": lng, "phone": "09790000000", "isMapEnable": 1,
                "address_en": address, "address_my": address, "address_mm": address, "address_zh": address}
    regions = [{"name": r, "area": [{"name": a, "shop": [shop(*x) for x in shops]} for a, shops in areas]}
               for r, areas in STORES]
    return ok(req, {"type": "store-locator", "region": regions}, "store-locator",
              key="stores-v1", isShopClose=0, isTodayOffDay=0, msg=None)


NC_DAILY_LIMIT = 3
NC_TYPES = [("No signal", [("Calls drop", ["Indoor", "Outdoor"]), ("No service", ["Indoor", "Outdoor"])]),
            ("Slow internet", [("Pages load slowly", ["Home", "Office", "Street"]), ("Videos buffer", ["Home", "Street"])])]
NC_DIVISIONS = [("Yangon", ["Kamayut", "Bahan", "Hlaing"]), ("Mandalay", ["Chanayethazan", "Aungmyethazan"])]


def nc_sent_today(a):
    today = time.strftime("%Y-%m-%d")
    return sum(1 for c in a.setdefault("complaints", []) if c["openDate"].startswith(today))


@route("GET", "v1/{lang}/network-complain/dashboard")
def network_complain_dashboard(req):
    a = req.acct
    attr = {"limitText": f"You can report {NC_DAILY_LIMIT} problems a day.",
            "limitExceeded": nc_sent_today(a) >= NC_DAILY_LIMIT,
            "type": [{"name": t, "subOption": [{"name": o, "subArea": areas} for o, areas in opts]} for t, opts in NC_TYPES],
            "division": [{"name": d, "areas": areas} for d, areas in NC_DIVISIONS],
            "indoorOrOutdoor": ["Indoor", "Outdoor"], "visibleNetworkSign": ["No bars", "1 bar", "2 bars", "3 bars or more"],
            "tnc": "<p>We use the location and the details you give only to look into the problem.</p>",
            "faqCategory": "network", "ispWarning": None,
            "complainHistory": {"history": a.get("complaints", [])}}
    return ok(req, attr, "network-complain-dashboard")


@route("POST", "v1/{lang}/network-complain")
def network_complain(req):
    """One path, three bodies (NcApiService): {otherNumber} asks a one-time code for another number;
    a complaint for one's own number; one for another number with that code (otp, requestId).
    A complaint is remembered in the history, NC_DAILY_LIMIT a day."""
    b, a = req.body or {}, req.acct
    other = b.get("otherNumber")
    if "complainType" not in b:
        number = normalise_msisdn(other)
        if not number:
            return error(422, "Invalid number", "Enter a mobile number.")
        rid = S.next_uid * 10 + len(S.otps)
        code = f"{secrets.randbelow(10 ** 6):06d}"
        a.setdefault("ncOtps", {})[str(rid)] = {"msisdn": number, "otp": code}
        S.last_otp[number] = {"otp": code, "code": str(rid)}
        print(f"OTP {number} {code}", flush=True)
        return ok(req, {"status": True, "message": f"We sent a code to 0{number[2:]}.", "requestId": rid,
                        "requestType": "network-complain", "resendInterval": 60}, "network-complain-otp")
    if not str(b.get("complainType") or "").strip() or not str(b.get("subOption") or "").strip():
        return error(422, "Missing details", "Choose the problem type and its details.")
    if nc_sent_today(a) >= NC_DAILY_LIMIT:
        return error(429, "Limit reached", f"You can report {NC_DAILY_LIMIT} problems a day.")
    msisdn = a["msisdn"]
    if other is not None:
        pending = a.get("ncOtps", {}).get(str(b.get("requestId")))
        if not pending or pending["otp"] != str(b.get("otp")) or pending["msisdn"] != normalise_msisdn(other):
            return error(422, "Wrong code", "The code is not right. Check it and try again.")
        a["ncOtps"].pop(str(b.get("requestId")))
        msisdn = pending["msisdn"]
    ticket = f"NC{a['userId']}{len(a.setdefault('complaints', [])) + 1:03d}"
    a["complaints"].insert(0, {"name": ticket, "msisdn": "0" + msisdn[2:], "type": b.get("complainType"),
                               "description": " / ".join(str(b.get(k)) for k in ("subOption", "subArea") if b.get(k)),
                               "incidentDate": b.get("issueDateAndTime"), "openDate": time.strftime("%Y-%m-%d %H:%M"),
                               "closeDate": None, "status": "Open", "ticketStatus": "Received"})
    return ok(req, {"title": "Complaint received", "message": f"Your ticket is {ticket}. We will look into it."},
              "network-complain")


# --- transfers and accounts
# Balance transfer (v1/{lang}/balance-transfer, amount in hundredths of a Ks) and data/voice share
# (v1/{lang}/data-suboo/transfer, MB or minutes): a first POST {amount, transfereeId[, accountType,
# type]} checks the number, the limits and what
# the sender holds and answers 201 with a requestId and a 4-digit code sent to the sender (printed
# "OTP <msisdn> <code>", read with /_stub/otp); POST {otp, requestId} moves the amount between the
# two accounts and records it in both histories. Error bodies are BalanceTransfer's
# (errors.message.response.title/message).

TRANSFER_SETTINGS = {
    "minimumAmount": 200, "maximumAmount": 10000, "maxAmountPerDay": 30000, "maxNoOfTransfer": 5,
    "quickAmount": [500, 1000, 3000, 5000], "transactionChargeInPercent": 5, "commercialTaxPercent": 5,
    "amountValidationMessage": "*Minimum amount is 200 Ks, maximum amount is 10000 Ks",
    "pointTransferSettings": POINT_TRANSFER_SETTINGS,  # the loyalty points' transfer
    "dataSubooMinimumAmount": 50, "dataSubooMaximumAmount": 1024, "dataSubooMaxNoOfTransfer": 5,
    "dataSubooQuickAmount": [50, 100, 500, 1024], "dataSubooServiceCharge": 50.0, "dataSubooTaxText": "Including tax",
    "dataSubooAmountValidationMessage": "*Minimum 50 MB, maximum 1024 MB per day",
    "voiceSubooMinimumAmount": 5, "voiceSubooMaximumAmount": 100, "voiceSubooMaxNoOfTransfer": 5,
    "voiceSubooQuickAmount": [5, 10, 30, 60], "voiceSubooServiceCharge": 50.0, "voiceSubooTaxText": "Including tax",
    "voiceSubooAmountValidationMessage": "*Minimum 5 minutes, maximum 100 minutes per day",
    "pointAndException": {"balance": [{"price": 1000.0, "point": 1}, {"price": 5000.0, "point": 5}],
                          "data": [{"price": 100.0, "point": 1}], "voice": [{"price": 10.0, "point": 1}]},
}
SHARE_KINDS = {  # kind -> (account field, unit, settings prefix, requestType)
    "balance": ("balance", "Ks", "", "balance_transfer"),
    "data": ("data", "MB", "dataSuboo", "data_suboo_transfer"),
    "voice": ("voice", "Min", "voiceSuboo", "voice_suboo_transfer"),
}


def transfer_error(code, title, message):
    return code, {"status": "error", "errors": {"message": {"status": False,
                                                            "response": {"title": title, "message": message}}}}


def transfer_reply(req, code, attribute):
    status, body = ok(req, attribute, "balance_transfer")
    return code, body


def local_number(msisdn):
    return "0" + msisdn[2:]


def send_transfer_code(a, pending):
    pending["otp"] = "".join(secrets.choice("0123456789") for _ in range(4))
    pending["exp"], pending["tries"] = now() + 300, 0
    S.last_otp[a["msisdn"]] = {"msisdn": a["msisdn"], "otp": pending["otp"], "code": str(pending["requestId"]),
                               "expiresAt": pending["exp"]}
    print(f"OTP {a['msisdn']} {pending['otp']}", flush=True)


def pending_attribute(p, title, message):
    return {"transferTo": local_number(p["to"]), "requestId": p["requestId"], "requestType": SHARE_KINDS[p["kind"]][3],
            "resendInterval": 60, "transferAmount": p["amount"], "status": True,
            "response": {"title": title, "message": message}}


def start_transfer(req, kind):
    a, b = req.acct, req.body
    field, unit, prefix, _ = SHARE_KINDS[kind]
    key = (lambda n: prefix + n[0].upper() + n[1:]) if prefix else (lambda n: n)
    to = normalise_msisdn(b.get("transfereeId"))
    if not to:
        return transfer_error(400, "Invalid number", "Please enter a valid mobile number, e.g. 09 7xxx xxxx.")
    if not re.match(r"9597[4-9]", to):
        return transfer_error(400, "Unknown number", "This number is not on our network.")
    if to == a["msisdn"]:
        return transfer_error(400, "Invalid number", "You cannot transfer to your own number.")
    try:
        amount = int(b.get("amount"))
    except (TypeError, ValueError):
        return transfer_error(400, "Invalid amount", "Please enter an amount.")
    if kind == "balance":  # the app sends Ks in hundredths (1,000 Ks as 100000)
        amount //= 100
    lo, hi = TRANSFER_SETTINGS[key("minimumAmount")], TRANSFER_SETTINGS[key("maximumAmount")]
    if not lo <= amount <= hi:
        return transfer_error(400, "Invalid amount", f"The amount must be between {lo} and {hi} {unit}.")
    if kind == "balance":
        pct = TRANSFER_SETTINGS["transactionChargeInPercent"] / 100.0
        charge = amount * pct * (1 + TRANSFER_SETTINGS["commercialTaxPercent"] / 100.0)
    else:
        charge = TRANSFER_SETTINGS[key("serviceCharge")]
    if a[field] < amount or a["balance"] < charge + (amount if kind == "balance" else 0):
        return transfer_error(400, "Insufficient balance",
                              f"Your balance is not enough to transfer {amount} {unit}. Please top up to continue.")
    pending = {"requestId": S.__dict__.setdefault("next_transfer_id", 5001), "kind": kind, "to": to,
               "amount": amount, "charge": round(charge, 2)}
    S.next_transfer_id += 1
    a.setdefault("_transfers", {})[pending["requestId"]] = pending
    send_transfer_code(a, pending)
    return transfer_reply(req, 201, pending_attribute(
        pending, "Enter the code", f"We have sent a code to {local_number(a['msisdn'])}."))


def confirm_transfer(req):
    a, b = req.acct, req.body
    pending = a.get("_transfers", {}).get(int(b.get("requestId") or 0))
    if not pending or pending["exp"] < now():
        return transfer_error(400, "Code expired", "This code has expired. Please start the transfer again.")
    if not hmac.compare_digest(str(b.get("otp") or ""), pending["otp"]):
        pending["tries"] += 1
        if pending["tries"] >= 3:
            del a["_transfers"][pending["requestId"]]
            return transfer_error(400, "Too many attempts", "Please start the transfer again.")
        return transfer_error(400, "Wrong code", f"The code is not correct. Attempts left: {3 - pending['tries']}.")
    del a["_transfers"][pending["requestId"]]
    field, unit, _, _ = SHARE_KINDS[pending["kind"]]
    to, amount = account(pending["to"]), pending["amount"]
    a[field] -= amount
    a["balance"] -= pending["charge"]
    to[field] += amount
    if pending["kind"] != "balance":
        to[field + "Total"] = max(to[field + "Total"], to[field])
    at = time.strftime("%d %b %Y %H:%M")
    a.setdefault("transfers", []).insert(0, {"kind": pending["kind"], "to": pending["to"], "amount": amount,
                                             "unit": unit, "at": at})
    to.setdefault("transfers", []).insert(0, {"kind": pending["kind"], "from": a["msisdn"], "amount": amount,
                                              "unit": unit, "at": at})
    what = f"{amount:,} Ks" if pending["kind"] == "balance" else f"{amount} {unit}"
    attr = pending_attribute(pending, "Transfer successful", f"You have sent {what} to {local_number(pending['to'])}.")
    return transfer_reply(req, 200, attr)


def transfer_history(req, kind):
    rows = [t for t in req.acct.get("transfers", []) if t["kind"] == kind and "to" in t]
    return 200, {"status": "success", "data": {
        "appSettings": app_settings(req), "responseLanguage": req.lang, "type": "history",
        "attribute": [{"msisdn": req.acct["msisdn"], "transferee": local_number(t["to"]), "amount": t["amount"],
                       "transferAt": t["at"], "unit": t["unit"]} for t in rows]}}


@route("GET", "v1/{lang}/balance-transfer-settings")
def get_transfer_settings(req):
    return ok(req, TRANSFER_SETTINGS, "balance_transfer_settings")


@route("POST", "v1/{lang}/balance-transfer")
def post_balance_transfer(req):
    return confirm_transfer(req) if req.body.get("otp") is not None else start_transfer(req, "balance")


@route("POST", "v1/{lang}/data-suboo/transfer")
def post_share(req):
    if req.body.get("otp") is not None:
        return confirm_transfer(req)
    return start_transfer(req, "voice" if req.body.get("type") == "voice_suboo_transfer" else "data")


@route("POST", "v1/{lang}/resend-otp")
def post_transfer_resend(req):
    pending = req.acct.get("_transfers", {}).get(int(req.body.get("requestId") or 0))
    if not pending:
        return transfer_error(400, "Code expired", "Please start the transfer again.")
    send_transfer_code(req.acct, pending)
    return transfer_reply(req, 200, pending_attribute(
        pending, "Code sent", f"We have sent a new code to {local_number(req.acct['msisdn'])}."))


@route("GET", "v1/{lang}/balance-transfer-history")
def get_transfer_history(req):
    return transfer_history(req, "balance")


@route("GET", "v1/{lang}/data-suboo/history")
def get_share_history(req):
    return transfer_history(req, "voice" if req.q.get("type") == "voice_suboo_transfer" else "data")


# Friends and family (v1/{lang}/fnf/*): fnf/account answers the plans (fnfOfferList) and, once the
# number is registered, its plan with its members (accountManage); fnf/registration {fnfType} buys
# a plan: its price is taken from the main balance (too little balance answers the code's failure,
# title other than "SUCCESS" with a message) and the number is registered. The account keeps
# "fnf": {"fnfType", "members"}.

FNF_PLANS = [  # fnfType, title, price (Ks), members, data (GB), voice (min), validity (days)
    ("1", "FnF 2 Family", 3000, 2, 5, 200, 30),
    ("3", "FnF 4 Family", 5000, 4, 10, 400, 30),
]


def fnf_offer(req, plan):
    t, title, price, members, gb, mins, days = plan
    image = lambda name: {"image2x": req.img(name)["2x"], "image3x": req.img(name)["3x"]}
    return {"fnfType": t, "title": title, "price": price, "priceUnit": "Ks",
            "thumbImage": image(f"fnf-{t}"), "bannerImage": image(f"fnf-{t}-banner"),
            "confirmText": f"Buy {title} for {price} Ks?", "dataTotalVolume": str(gb), "dataTotalVolumeUnit": "GB",
            "voiceTotalVolume": f"{mins} Min", "smsTotalVolume": "", "validity": str(days), "validityUnit": "Days",
            "insuranceTitle": None, "tnc": f"Share {gb} GB and {mins} minutes with up to {members} members.",
            "list": [{"type": "data", "title": f"{gb} GB", "desc": "Data"},
                     {"type": "voice", "title": f"{mins} Min", "desc": "Voice"},
                     {"type": "validity", "title": f"{days} Days", "desc": "Validity"},
                     {"type": "currency", "title": f"{price} Ks", "desc": "Price"}]}


def fnf_plan(fnf_type):
    return next((p for p in FNF_PLANS if p[0] == fnf_type), None)


def fnf_attribute(req):
    a = req.acct
    attr = {"fnfOfferList": [fnf_offer(req, p) for p in FNF_PLANS]}
    fnf = a.get("fnf")
    if not fnf:
        attr["regStatus"] = "unregistered"
        return attr
    plan = fnf_plan(fnf["fnfType"])
    members = fnf["members"]
    def info(title, left, total, unit):  # FnfBalance's BalanceInfo rows
        return {"title": title, "remainingAmount": left, "totalAmount": total, "remainingUnit": unit,
                "remainingAmountLabel": f"{left:g} {unit}", "totalAmountLabel": f"{total:g} {unit}"}
    balance = {"data": info("Data", round(a["data"] / 1024, 2), round(a["dataTotal"] / 1024, 2), "GB"),
               "voice": info("Voice", a["voice"], a["voiceTotal"], "Min"),
               "sms": info("SMS", a["sms"], a["smsTotal"], "SMS"), "validityText": "Valid for 30 days"}
    can_add = len(members) < plan[3]
    attr["regStatus"] = "registered"
    attr["accountManage"] = {
        "fnfType": plan[0], "subscriptionActionType": "SUBSCRIBE", "continueButtonStatus": "disable",
        "nameSectionStatus": "disable", "nameForInsurance": None, "insuranceSection": None,
        "buyAgain": None, "migration": None,
        "selfAccountInfo": {"msisdn": local_number(a["msisdn"]), "isDataShareEnable": "enable", "balance": balance},
        "linkAccountInfo": {"title": plan[1], "desc": f"Up to {plan[3]} members share your plan.",
                            "addMemberButtonStatus": "enable" if can_add else "disable", "addMemberActionType": "ADD",
                            "addMemberButtonText": f"{len(members)}/{plan[3]}",
                            "list": [{"msisdn": local_number(m), "removeActionType": "REMOVE", "isRemove": "1"}
                                     for m in members]}}
    return attr


@route("GET", "v1/{lang}/fnf/account")
def get_fnf_account(req):
    return ok(req, fnf_attribute(req), "fnf-account")


@route("POST", "v1/{lang}/fnf/registration")
def fnf_registration(req):
    a = req.acct
    plan = fnf_plan(str((req.body or {}).get("fnfType") or ""))
    if plan is None:
        return error(400, "Unknown plan", "This plan is not offered.")
    if a.get("fnf"):
        return ok(req, {"title": "FAILED", "message": "You are already registered for a friends and family plan."},
                  "fnf-registration")
    if a["balance"] < plan[2]:
        return ok(req, {"title": "FAILED", "message": f"Your main balance is not enough for {plan[1]} ({plan[2]} Ks)."},
                  "fnf-registration")
    a["balance"] -= plan[2]
    a["fnf"] = {"fnfType": plan[0], "members": []}
    return ok(req, {"title": "SUCCESS", "message": f"You are registered for {plan[1]}."}, "fnf-registration")
@route("POST", "v1/{lang}/fnf/account-update")
def fnf_account_update(req):
    """An FnF member added (actionType ADD), removed (REMOVE) or changed to another number
    (CHANGE, "change" naming the member replaced) by its number ("secondary"); answers
    AddMemberAttribute {status, title, message}."""
    a, b = req.acct, req.body or {}
    fnf = a.get("fnf")
    if not fnf:
        return error(400, "Not registered", "You are not registered for a friends and family plan.")
    members, plan = fnf["members"], fnf_plan(fnf["fnfType"])
    action = str(b.get("actionType") or "").upper()
    number = normalise_msisdn(b.get("secondary"))
    if not number or not re.match(r"9597[4-9]", number):
        return ok(req, {"status": False, "title": "Invalid number", "message": "Please enter a valid mobile number."}, "fnf-member")
    if action == "REMOVE":
        if number not in members:
            return ok(req, {"status": False, "title": "Not a member", "message": f"{local_number(number)} is not a member."}, "fnf-member")
        members.remove(number)
        return ok(req, {"status": True, "title": "Member removed", "message": f"{local_number(number)} was removed."}, "fnf-member")
    if number == a["msisdn"] or number in members:
        return ok(req, {"status": False, "title": "Already a member", "message": f"{local_number(number)} is already in your plan."}, "fnf-member")
    if action == "CHANGE":
        old = normalise_msisdn(b.get("change"))
        if old not in members:
            return ok(req, {"status": False, "title": "Not a member", "message": "The member to change is not in your plan."}, "fnf-member")
        members[members.index(old)] = number
        return ok(req, {"status": True, "title": "Member changed", "message": f"{local_number(number)} replaces {local_number(old)}."}, "fnf-member")
    if len(members) >= plan[3]:
        return ok(req, {"status": False, "title": "Plan full", "message": f"{plan[1]} has room for {plan[3]} members."}, "fnf-member")
    members.append(number)
    return ok(req, {"status": True, "title": "Member added", "message": f"{local_number(number)} now shares your plan."}, "fnf-member")



# FnF data share: POST fnf/data-share {transfereeId, amount (MB)} checks that the
# number is a member and the sender holds the amount, and sends the sender a 4-digit code (printed
# "OTP <msisdn> <code>", read with /_stub/otp), answering ShareOtpAttribute {requestId, requestType};
# POST fnf/data-share {otp, requestId} moves the data once the code matches (a wrong code is an
# ApiError with its title and message) and records it in the sender's history (GET
# fnf/data-share/history); POST fnf/resend-otp {requestId, requestType} sends a new code.
@route("POST", "v1/{lang}/fnf/data-share")
def fnf_data_share(req):
    a, b = req.acct, req.body or {}
    pending = a.setdefault("fnfShares", {})
    if "otp" in b:
        p = pending.get(str(b.get("requestId")))
        if not p:
            return error(400, "Invalid request", "This share has expired. Please start again.")
        if str(b.get("otp")) != p["otp"]:
            return error(400, "Invalid OTP", "The code you entered is not correct.")
        del pending[str(b.get("requestId"))]
        a["data"] -= p["amount"]
        account(p["to"])["data"] += p["amount"]
        a.setdefault("fnfShareHistory", []).insert(0, {
            "amount": p["amount"], "msisdn": local_number(a["msisdn"]), "transferee": local_number(p["to"]),
            "transferAt": time.strftime("%d %b %Y %H:%M")})
        return ok(req, {"status": True, "transferAmount": f"{p['amount']} MB", "transferTo": local_number(p["to"]),
                        "response": {"title": "Data shared", "message": f"{p['amount']} MB was shared with {local_number(p['to'])}."}},
                  "fnf-data-share")
    fnf = a.get("fnf")
    to = normalise_msisdn(b.get("transfereeId"))
    if not fnf or to not in fnf["members"]:
        return error(400, "Not a member", "You can share data only with a member of your plan.")
    try:
        amount = int(b.get("amount"))
    except (TypeError, ValueError):
        return error(400, "Invalid amount", "Please enter an amount.")
    if not 0 < amount <= a["data"]:
        return error(400, "Not enough data", "You do not have enough data to share.")
    rid = len(pending) + 1 + len(a.get("fnfShareHistory", []))
    p = pending[str(rid)] = {"requestId": rid, "to": to, "amount": amount}
    send_transfer_code(a, p)
    return ok(req, {"status": True, "requestId": rid, "requestType": "fnf_data_share", "resendInterval": 30,
                    "response": {"title": "OTP sent", "message": "Enter the code we sent you."}}, "fnf-data-share")


@route("POST", "v1/{lang}/fnf/resend-otp")
def fnf_resend_otp(req):
    a, b = req.acct, req.body or {}
    p = a.setdefault("fnfShares", {}).get(str(b.get("requestId")))
    if not p:
        return error(400, "Invalid request", "This share has expired. Please start again.")
    send_transfer_code(a, p)
    return ok(req, {"status": True, "requestId": p["requestId"],
                    "response": {"title": "OTP sent", "message": "A new code was sent."}}, "fnf-resend-otp")


@route("GET", "v1/{lang}/fnf/data-share/history")
def fnf_data_share_history(req):
    return ok(req, req.acct.get("fnfShareHistory", []), "fnf-data-share-history")

# Linked numbers (v1/{lang}/link-account/*): the signed-in number links other
# numbers of the network (up to LINK_LIMIT). POST add {msisdn} checks the number and sends it a
# 4-digit code (printed "OTP <that number> <code>", read with /_stub/otp), answering a requestId;
# POST add {otp, requestId} links it once the code matches. GET manage lists the linked numbers with
# their balances, allow-link {allow} sets whether other numbers may link this one, remove
# {isParent, msisdn} unlinks one. Linked numbers are the account's "links".
LINK_LIMIT = 3


def link_item(msisdn):
    x = account(msisdn)
    return {"msisdn": local_number(msisdn), "name": x["name"],
            "mainBalance": {"value": x["balance"], "unit": "Ks", "isBalanceLow": 1.0 if x["balance"] < 500 else 0.0},
            "data": {"value": round(x["data"] / 1024, 2), "unit": "GB"},
            "voice": {"value": x["voice"], "unit": "Min"}}


@route("GET", "v1/{lang}/link-account/manage")
def link_account_manage(req):
    a = req.acct
    return ok(req, {"linkAccounts": [link_item(m) for m in a.setdefault("links", [])],
                    "accountChildEnable": a.get("allowLink", 1), "maxLimit": LINK_LIMIT}, "link-account")


# GET link-account: the numbers the account picker offers to switch to (the linked ones).
@route("GET", "v1/{lang}/link-account")
def link_account_list(req):
    return ok(req, {"accountList": [{"msisdn": local_number(m)} for m in req.acct.setdefault("links", [])],
                    "defautlName": "ATOM user"}, "link-account")


@route("POST", "v1/{lang}/link-account/add")
def link_account_add(req):
    a, b = req.acct, req.body or {}
    links = a.setdefault("links", [])
    if b.get("requestId") is not None:  # the code step
        pending = a.get("_link", {}).get(int(b.get("requestId") or 0))
        if not pending or pending["exp"] < now():
            return error(400, "Code expired", "This code has expired. Please add the number again.")
        if not hmac.compare_digest(str(b.get("otp") or ""), pending["otp"]):
            return error(400, "Wrong code", "The code is not correct.")
        del a["_link"][pending["requestId"]]
        if pending["to"] not in links:
            links.append(pending["to"])
        return ok(req, {"status": True, "response": {"title": "Number linked",
                        "message": f"{local_number(pending['to'])} is now linked to your number."}}, "link-account")
    to = normalise_msisdn(b.get("msisdn"))
    if not to:
        return error(400, "Invalid number", "Please enter a valid mobile number, e.g. 09 7xxx xxxx.")
    if not re.match(r"9597[4-9]", to):
        return error(400, "Unknown number", "This number is not on our network.")
    if to == a["msisdn"] or to in links:
        return error(400, "Already linked", f"{local_number(to)} is already on your account.")
    if len(links) >= LINK_LIMIT:
        return error(400, "Limit reached", f"You can link at most {LINK_LIMIT} numbers.")
    if account(to).get("allowLink", 1) != 1:
        return error(400, "Linking not allowed", f"{local_number(to)} does not allow linking.")
    pending = {"requestId": S.__dict__.setdefault("next_link_id", 7001), "to": to, "exp": now() + 300,
               "otp": "".join(secrets.choice("0123456789") for _ in range(4))}
    S.next_link_id += 1
    a.setdefault("_link", {})[pending["requestId"]] = pending
    S.last_otp[to] = {"msisdn": to, "otp": pending["otp"], "code": str(pending["requestId"]), "expiresAt": pending["exp"]}
    print(f"OTP {to} {pending['otp']}", flush=True)
    return ok(req, {"requestId": pending["requestId"], "requestType": "link_account", "resendInterval": 60,
                    "status": True, "response": {"title": "Enter the code",
                                                 "message": f"We have sent a code to {local_number(to)}."}}, "link-account")


@route("POST", "v1/{lang}/link-account/allow-link")
def link_account_allow(req):
    req.acct["allowLink"] = 1 if int((req.body or {}).get("allow") or 0) == 1 else 0
    on = req.acct["allowLink"] == 1
    return ok(req, {"title": "Saved", "multiLinkEnable": req.acct["allowLink"],
                    "message": "Other numbers can link yours." if on else "Other numbers can no longer link yours."},
              "link-account")


@route("POST", "v1/{lang}/link-account/remove")
def link_account_remove(req):
    links = req.acct.setdefault("links", [])
    to = normalise_msisdn((req.body or {}).get("msisdn"))
    if to not in links:
        return error(400, "Not linked", "This number is not linked to yours.")
    links.remove(to)
    return ok(req, {"title": "Removed", "message": f"{local_number(to)} is no longer linked."}, "link-account")


# --- SIM registration, bills, usage ---

def sims_registered_to(id_number):
    """The numbers registered (POST v2/{lang}/registration) to an identity document's number."""
    return [a for a in S.accounts.values() if (a.get("simReg") or {}).get("idNumber") == id_number]


@route("GET", "v2/{lang}/registration-nrc-data")
def registration_nrc_data(req):
    """NrcData of the registration form: ID types, NRC state/township codes and types, which photos OCR
    reads (none here) and which ID types need the back page's photo."""
    return ok(req, {"idType": [{"id": 2, "name": "NRC"}, {"id": 3, "name": "Driving licence"},
                               {"id": 4, "name": "Student ID"}, {"id": 5, "name": "Other NRC"}],
                    "townShip": [{"name": "(N)", "value": "(N)"}, {"name": "(E)", "value": "(E)"}],
                    "nrcData": [{"statecode": "12/", "townShipCode": ["KAMAYA", "BAHANA"]},
                                {"statecode": "9/", "townShipCode": ["MAHAMA"]}],
                    "ocrEnable": [{"id": i, "imageFront": 0, "imageRear": 0} for i in (2, 3, 4, 5)],
                    "isVisaImageRequired": 0,
                    "isSecondImageRequired": [{"id": 2, "isRequired": 1, "name": "NRC"}, {"id": 3, "isRequired": 0, "name": "Driving licence"},
                                              {"id": 4, "isRequired": 1, "name": "Student ID"}, {"id": 5, "isRequired": 1, "name": "Other NRC"}]},
              "registration-nrc-data")


@route("POST", "v2/{lang}/check-registration-eligibility")
def registration_eligibility(req):
    """RegistrationEligibility of an ID number (body nID): eligible while fewer than 2 SIMs are registered to it."""
    nid = str((req.body or {}).get("nID") or "").strip()
    if not nid:
        return error(400, "ID number required", "Please enter your ID number.")
    n = len([a for a in sims_registered_to(nid) if a is not req.acct])
    return ok(req, {"eligible": 1 if n < 2 else 0,
                    "message": "Your ID can register this SIM." if n < 2 else "2 SIMs are already registered to this ID."},
              "check-registration-eligibility")


@route("POST", "v2/{lang}/registration")
def sim_registration(req):
    """Multipart SIM registration (SimRegistrationPresenter): the form's text parts and the ID photos
    (imageFront, imageRear; image/jpeg). The number is registered to idNumberMm (the typed number),
    idNumber (read from the photo) or a foreigner's passportNo and shows among the SIMs registered to that ID."""
    b = req.body or {}
    text = lambda k: str(b.get(k) or "").strip() if not isinstance(b.get(k), dict) else ""
    id_number = text("idNumberMm") or text("idNumber") or text("passportNo")
    photos = {k: v for k, v in b.items() if isinstance(v, dict) and v.get("size")}
    if not id_number:
        return error(400, "ID number required", "Please enter your ID number.")
    if not photos:
        return error(400, "ID photo required", "Please add the photo of your ID.")
    if len([a for a in sims_registered_to(id_number) if a is not req.acct]) >= 2:
        return error(400, "Not eligible", "2 SIMs are already registered to this ID.")
    req.acct["simReg"] = {"idNumber": id_number, "name": text("nameMm") or text("name"), "idType": text("idType"),
                          "photos": {k: {"filename": v["filename"], "size": v["size"]} for k, v in photos.items()}}
    req.acct["registrationStatus"] = 1
    return ok(req, {"title": "Registration received",
                    "message": f"Your SIM registration to {id_number} is in progress."}, "registration")


@route("GET", "v2/{lang}/affiliated-sims")
def affiliated_sims(req):
    """AffiliatedSims: the SIMs registered to the ID this number is registered to."""
    reg = req.acct.get("simReg")
    sims = sims_registered_to(reg["idNumber"]) if reg else []
    title = {"prefix": "You have", "simInfo": f"{len(sims)} SIM" + ("" if len(sims) == 1 else "s"),
             "postfix": "registered under", "nric": reg["idNumber"]} if reg else None
    return ok(req, {"title": title, "isListView": 1, "emptyMessage": "No SIM is registered to your ID yet.",
                    "list": [{"msisdn": "0" + a["msisdn"][2:], "cafStatus": "approved", "revenue": None} for a in sims],
                    "more": {"title": "Registered SIMs", "description": "A person may register up to 2 SIMs of each operator.",
                             "link": "https://www.example.com/sim-registration", "inApp": 1}}, "affiliated-sims")


def bills(a):
    """The postpaid account's monthly invoices, newest first (BillHistoryDataAttribute); a prepaid one has none."""
    if a["payType"] != "postpaid":
        return []
    if "bills" not in a:
        t = time.localtime()
        a["bills"] = []
        for back in range(1, 4):
            y, m = (t.tm_year, t.tm_mon - back) if t.tm_mon > back else (t.tm_year - 1, t.tm_mon - back + 12)
            amount = float(a["lastMonthBill"]) if back == 1 else 12000.0 + 500 * back
            a["bills"].append({"invoiceNo": f"INV{y}{m:02d}{a['msisdn'][-4:]}", "year": str(y), "month": f"{m:02d}",
                               "date": time.strftime("%b %Y", time.struct_time((y, m, 1, 0, 0, 0, 0, 1, 0))),
                               "dueDate": f"15/{(m % 12) + 1:02d}/{y + (m == 12)}", "dueDateLabel": "Due date",
                               "billAmount": amount, "billAmountUnit": "Ks"})
    return a["bills"]


@route("GET", "v1/{lang}/postpaid-bill-history")
def postpaid_bill_history(req):
    return ok(req, bills(req.acct), "postpaid-bill-history")


@route("GET", "v1/{lang}/bill-history-download")
def bill_history_download(req):
    """The invoice of ?year=&month= as a PDF file."""
    bill = next((b for b in bills(req.acct) if b["year"] == req.q.get("year") and b["month"] == req.q.get("month")), None)
    if bill is None:
        return error(404, "Bill not found", "There is no bill for that month.")
    text = f"Invoice {bill['invoiceNo']} 0{req.acct['msisdn'][2:]} {bill['date']} {bill['billAmount']:,.0f} Ks"
    stream = f"BT /F1 12 Tf 50 750 Td ({text}) Tj ET".encode()
    objs = [b"<< /Type /Catalog /Pages 2 0 R >>", b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R >>",
            b"<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream)]
    return 200, b"%PDF-1.4\n" + b"".join(b"%d 0 obj\n%s\nendobj\n" % (i + 1, o) for i, o in enumerate(objs)) + b"%%EOF\n"


@route("GET", "v1/{lang}/postpaid-payment-history")
def postpaid_payment_history(req):
    """PaymentHistory: this year's bill payments (made with pay-bill codes) and their total."""
    paid = req.acct.get("billPayments", [])
    year = time.strftime("%Y")
    return ok(req, {"history": paid}, "postpaid-payment-history", title="Payment history",
              **{"from": f"01 Jan {year}", "to": time.strftime("%d %b %Y"),
                 "totalPayment": float(sum(p["amount"] for p in paid)), "unit": "Ks"})


# 18-digit bill payment codes (typed, or read from the bill's QR code): code -> value in Ks, each used once
BILL_PAY_CODES = {"123456789012345678": 10000, "112233445566778899": 5000}


def pay_bill(req):
    """POST v1/{lang}/recharge of the pay-bill screen (PayBillPresenter; body passcode, type vcode|qrcode)
    from a postpaid number: the code's value pays its outstanding bill. Other numbers' recharges go to
    the top-up's own handler of this path, when the backend has one."""
    a, b = req.acct, req.body or {}
    if a["payType"] != "postpaid":
        other = next((fn for m, rx, fn, _, _ in ROUTES if m == "POST" and rx.match("v1/x/recharge") and fn is not pay_bill), None)
        return other(req) if other else error(400, "Invalid voucher", "The voucher code is not valid. Please check and try again.")
    code = str(b.get("passcode") or "").replace(" ", "")
    used = S.__dict__.setdefault("bill_codes_used", {})
    if code not in BILL_PAY_CODES:
        return error(400, "Invalid code", "The bill payment code is not valid. Please check and try again.")
    if code in used:
        return error(400, "Code already used", "This bill payment code has already been used.")
    used[code] = a["msisdn"]
    value = BILL_PAY_CODES[code]
    a["lastMonthBill"] = max(0.0, float(a["lastMonthBill"]) - value)
    a.setdefault("billPayments", []).insert(0, {"amount": value, "date": time.strftime("%d %b %Y"),
                                                "method": "QR code" if b.get("type") == "qrcode" else "Code", "at": now()})
    return ok(req, {"title": "Bill paid", "message": f"{value:,} Ks has been paid. Outstanding: {a['lastMonthBill']:,.0f} Ks.",
                    "data": [{"offerCurrency": "Ks", "offerPrice": float(value), "title": "Bill payment",
                              "volume": value, "voumeUnit": "Ks"}]}, "recharge")


# ahead of any other handler of the path (the top-up's), which it hands the other numbers to
ROUTES.insert(0, ("POST", re.compile("^v1/(?P<lang>[^/]+)/recharge$"), pay_bill, True, False))


# Usage history (TransactionHistoryViewModel): the services and date ranges of the usage tab, the
# pack tab's ranges; a date range's dayCount 0 is today, N today and the N days before it (the usage
# tab's own DetailsFilter then keeps, for N > 0, the N days before today).
HISTORY_SERVICES = [("all", "All"), ("topup", "Top-ups"), ("pack", "Packs"), ("bill", "Bill payments")]
HISTORY_RANGES = [("today", "Today", 0), ("7days", "Last 7 days", 7), ("30days", "Last 30 days", 30)]


@route("GET", "v2/{lang}/usage-history/settings")
def usage_history_settings(req):
    """TabSettings: the usage and pack history tabs with their service and date filters."""
    kinds = {k for k, _ in HISTORY_SERVICES}
    ranges = [{"type": t, "name": n, "dayCount": d, "queryParam": t, "serviceEnabled": sorted(kinds)} for t, n, d in HISTORY_RANGES]
    return ok(req, {"cacheKey": "history-1", "defaultTab": "usage_history", "tabs": [
        {"tab": "usage_history", "name": "Usage history", "defaultServiceIndex": 0, "defaultDateRangeIndex": 0,
         "service": [{"type": k, "name": n, "queryParam": k} for k, n in HISTORY_SERVICES], "dateRange": ranges},
        {"tab": "pack_history", "name": "Your packs", "defaultDateRangeIndex": 2, "dateRange": ranges}]}, "usage-history-settings")


def history_items(a):
    """What the number did, newest first, as DetailsItem by service: the top-ups, packs bought and
    bills paid that the account records (requestedTime in ms), and its VAS subscriptions."""
    items = []

    def add(kind, at, **item):
        at = at or now()
        items.append((kind, dict(item, requestedTime=int(at * 1000),
                                 requestedDate=time.strftime("%d %b %Y %I:%M %p", time.localtime(at)))))
    for t in a.get("topups", []):
        try:
            at = time.mktime(time.strptime(f"{t['date']} {t['time']}", "%d %b %Y %I:%M %p"))
        except (KeyError, ValueError):
            at = None
        add("topup", at, title="Top-up", desc=t.get("method"), volume=float(t["amount"]), volumeUnit="Ks", type="recharge")
    packs = {p["offerId"]: p for p in CATALOG + globals().get("SHOP_PACKS", [])}
    for buy in a.get("purchases", []):
        p = packs.get(buy["offerId"], {})
        add("pack", buy.get("at"), title=p.get("offerName", buy["offerId"]), offerId=buy["offerId"],
            desc=None if buy.get("to") in (None, a["msisdn"]) else "Gift to 0" + buy["to"][2:],
            volume=p.get("offerPrice"), volumeUnit="Ks", type=p.get("offerType", "data"), buyAgain=int(bool(p)),
            validity=f"{p['offerValidity']} days" if p else None)
    for v in a.get("vas") or []:
        add("pack", v.get("subscribedAt"), title=v.get("title") or v.get("name") or v.get("offerId"),
            offerId=v.get("offerId"), type="vas", desc="Subscribed")
    for b in a.get("billPayments", []):
        add("bill", b.get("at"), title="Bill payment", desc=b.get("method"), volume=float(b["amount"]), volumeUnit="Ks", type="recharge")
    items.sort(key=lambda kv: -kv[1]["requestedTime"])
    return items


@route("GET", "v2/{lang}/usage-history")
def usage_history(req):
    """UsageHistory of ?service= (all, topup, pack, bill; 'summary' gives the summaries alone) within
    ?dateRange=: details by service, and per date range the totals of the usage tab's summary."""
    service, chosen = req.q.get("service", "all"), req.q.get("dateRange", "")
    midnight = time.mktime(time.strptime(time.strftime("%Y-%m-%d"), "%Y-%m-%d"))

    def within(item, days):
        at = item["requestedTime"] / 1000
        return at >= midnight - days * 86400
    items = history_items(req.acct)
    summaries = []
    for t, _, days in HISTORY_RANGES:
        rows = [i for _, i in items if within(i, days)]
        spent = sum(i.get("volume") or 0 for k, i in items if k != "topup" and within(i, days))
        summaries.append({"type": t, "value": [
            {"title": "Top-ups", "volume": sum(i["volume"] for k, i in items if k == "topup" and within(i, days)), "volumeUnit": "Ks", "iconType": "dollar"},
            {"title": "Spent", "volume": spent, "volumeUnit": "Ks", "iconType": "currency"},
            {"title": "Transactions", "volume": len(rows), "volumeUnit": "", "iconType": "data"}]})
    if service == "summary":
        return ok(req, {"summaryTitle": "Summary", "summary": summaries, "details": []}, "usage-history")
    days = next((d for t, _, d in HISTORY_RANGES if t == chosen), None)
    kinds = [k for k, _ in HISTORY_SERVICES[1:]] if service == "all" else [service]
    details = [{"type": k, "value": [i for kind, i in items if kind == k and (days is None or within(i, days))]} for k in kinds]
    return ok(req, {"summaryTitle": "Summary", "summary": summaries, "details": details}, "usage-history")


@route("POST", "v1/{lang}/vas/update")
def vas_update(req):
    """VAS unsubscribe (body offerId, serviceAction 0): the service leaves the account's 'vas';
    serviceAction 1 subscribes (vas_subscribe)."""
    a, b = req.acct, req.body or {}
    if b.get("serviceAction") in (1, "1"):
        return vas_subscribe(req)
    vas = a.get("vas") or []
    sub = next((v for v in vas if v.get("offerId") == b.get("offerId")), None)
    if sub is None or b.get("serviceAction") not in (0, "0"):
        return error(400, "Not subscribed", "You are not subscribed to this service.")
    vas.remove(sub)
    name = sub.get("title") or sub.get("name") or sub["offerId"]
    return ok(req, {"title": "Unsubscribed", "message": f"You have unsubscribed from {name}."}, "vas-update")


# --- referral ---
# The app signs a referral's body with HMAC-SHA256 under the key it holds (the Checksum header,
# lower-case hex): ReferralViewModel with "YOUR_HMAC_KEY", the home's referrer popup with
# "HMAC_KEY_PLACEHOLDER". A body whose Checksum matches neither is refused.

REFERRAL_KEYS = (b"YOUR_HMAC_KEY", b"HMAC_KEY_PLACEHOLDER")
REFERRAL_SMS_MAX = 5


def checksum_ok(req):
    got = (req.header("Checksum") or "").lower()
    raw = getattr(req.h, "raw_body", b"")
    return any(hmac.compare_digest(got, hmac.new(k, raw, hashlib.sha256).hexdigest()) for k in REFERRAL_KEYS)


@route("GET", "v1/{lang}/referral")
def referral_page(req):
    """The share page (ShareAtomAppPageDataResponse); eligibleForReferral while no referrer is recorded."""
    attr = {"title": "Invite your friends", "description": "Share the app with friends: each one who joins earns you points.",
            "eligibleForReferral": 0 if req.acct.get("referredBy") else 1, "icons": req.img("referral-banner"),
            "tnc": "Invites are sent by SMS; up to 5 numbers at once.", "smsMaxLimit": REFERRAL_SMS_MAX,
            "faqCategoryName": "referral", "getCards": []}
    return ok(req, attr, "referral")


@route("POST", "v1/{lang}/referral")
def referral_record(req):
    """The signed-in number names its referrer ({msisdn, algo}): 200 records it; 201 carries the
    message the app shows for a number it cannot take (unknown, own, already referred)."""
    if not checksum_ok(req):
        return error(403, "Request refused", "The request's checksum does not match.")
    me = req.acct
    referrer = normalise_msisdn((req.body or {}).get("msisdn"))

    def refused(message):
        return 201, {"status": "success", "data": {"attribute": {"message": message, "eligible": 0, "showPopup": 0},
                                                   "type": "referral", "responseLanguage": req.lang}}
    if me.get("referredBy"):
        return refused("You have already entered your referrer.")
    if not referrer or referrer not in S.accounts:
        return refused("This number is not an app user. Please check the number.")
    if referrer == me["msisdn"]:
        return refused("You cannot refer your own number.")
    me["referredBy"] = referrer
    S.accounts[referrer].setdefault("referrals", []).append(me["msisdn"])
    return ok(req, {"message": f"Thank you! {referrer} is recorded as your referrer.", "eligible": 1, "showPopup": 0,
                    "referralCount": len(S.accounts[referrer]["referrals"])}, "referral")


@route("POST", "v1/{lang}/referral/share")
def referral_share(req):
    """Invites by SMS ({code, msisdns}): the numbers are recorded as invited by the sender."""
    if not checksum_ok(req):
        return error(403, "Request refused", "The request's checksum does not match.")
    numbers = (req.body or {}).get("msisdns") or []
    normalised = [normalise_msisdn(n) for n in numbers]
    if not numbers or None in normalised:
        return error(422, "Invalid number", "Enter valid mobile numbers to invite.")
    if len(numbers) > REFERRAL_SMS_MAX:
        return error(422, "Too many numbers", f"You can invite up to {REFERRAL_SMS_MAX} numbers at once.")
    if req.acct["msisdn"] in normalised:
        return error(422, "Invalid number", "You cannot invite your own number.")
    invites = req.acct.setdefault("referralInvites", [])
    invites.extend(n for n in normalised if n not in invites)
    return ok(req, {"title": "Invitation sent", "message": f"We sent your invitation to {len(normalised)} number(s)."},
              "referral-share")

# --- campaign games ---

@route("GET", "v1/{lang}/new-year-fortune")
def new_year_fortune(req):
    """NewYearFortunePopupData: the New-Year lucky draw's tickets, one for each pack on the account."""
    tickets = len(req.acct["packs"])
    return ok(req, {"ticketTitleV2": f"Tickets count ({tickets})", "imageV2": req.img("new-year-fortune"),
                    "countDateV2": "Tickets count as of " + time.strftime("%Y-%m-%d", time.localtime(now()))},
              "new-year-fortune")

# Football predictions (FifaGuessWinApiService, fifa-world-cup/*): the matches are fixed, timed from
# the server's clock (kick-off ends predicting: predictionEndTime). The account's "fifa" state holds
# its predictions {matchId: "teamA" | "draw" | "teamB"} and its rewards; a new account has one
# correct prediction on a finished match and that match's reward. predict refuses a second
# prediction on a match and any after kick-off, with the error the app's dialog shows.
FIFA_TEAMS = {t: {"id": t.lower()[:3], "title": t} for t in
              ["Brazil", "Argentina", "France", "Spain", "Japan", "Germany", "Mexico", "Portugal"]}
FIFA_MATCHES = [  # id, team A, team B, kick-off (hours from now), status, scores, group, knockout
    ("m1", "Brazil", "Argentina", -50, "completed", (2, 1), "Group A", False),
    ("m2", "France", "Spain", -26, "cancelled", (None, None), "Group B", False),
    ("m3", "Japan", "Germany", 30, "scheduled", (None, None), "Group C", False),
    ("m5", "Spain", "Japan", -0.5, "live", (None, None), "Group D", False),
    ("m4", "Mexico", "Portugal", 54, "scheduled", (None, None), "Round of 16", True),
]


def fifa_state(acct):
    return acct.setdefault("fifa", {"predictions": {"m1": "teamA"}, "histories": [
        {"date": time.strftime("%d/%m/%Y", time.localtime(now() - 48 * 3600)), "id": "h1", "rewardType": "Points",
         "reward": "300 Points", "matchTitle": "Brazil vs Argentina", "description": "Guess & Win reward"}]})


def fifa_time(hours):
    return time.strftime("%Y-%m-%dT%H:%M:%S+00:00", time.gmtime(now() + hours * 3600))


def fifa_match(req, m, predictions):
    mid, a, b, hours, status, (sa, sb), group, knockout = m
    pred = predictions.get(mid)
    winner = None if sa is None else ("teamA" if sa > sb else "teamB" if sb > sa else "draw")
    flag = lambda t: dict(FIFA_TEAMS[t], flagUrl=req.img("flag-" + FIFA_TEAMS[t]["id"]))
    return {"id": mid, "matchNumber": int(mid[1:]), "matchTime": fifa_time(hours), "venue": "Stadium " + mid[1:],
            "stage": "knockout" if knockout else "group", "groupName": group, "isKnockoutMatch": knockout,
            "scoreA": sa, "scoreB": sb, "status": status, "teamA": flag(a), "teamB": flag(b),
            "predictionEndTime": fifa_time(hours),
            "matchPrediction": None if pred is None else {"id": "p-" + mid, "matchId": mid, "prediction": pred,
                                                          "isCorrect": None if status != "completed" else pred == winner}}


@route("GET", "v1/{lang}/fifa-world-cup/dashboard")
def fifa_dashboard(req):
    """FifaDashboard: the matches not yet decided, free to predict, and the texts around predicting."""
    preds = fifa_state(req.acct)["predictions"]
    return ok(req, {"bannerUrl": req.img("fifa-banner"), "title": "Predict the winner of each match. One prediction a match; "
                    "predictions close at kick-off. A correct prediction wins 300 Points.",
                    "description": "You have ONE free prediction chance for each match", "isPointRequired": False,
                    "requiredPoints": 0, "matches": [fifa_match(req, m, preds) for m in FIFA_MATCHES
                                                     if m[4] in ("scheduled", "live")],
                    "messages": {"predictMessage": {"title": "Who will win?", "message": "Pick your winner before kick-off."},
                                 "predictedMessage": {"title": "Prediction made", "message": "Good luck! Results come after the match."}}},
              "fifa-world-cup-dashboard")


@route("POST", "v1/{lang}/fifa-world-cup/predict")
def fifa_predict(req):
    """PredictRequest {matchId, matchPrediction} -> PredictResponse (goodLuck, lms)."""
    f = fifa_state(req.acct)
    mid, pick = req.body.get("matchId"), req.body.get("matchPrediction")
    m = next((m for m in FIFA_MATCHES if m[0] == mid), None)
    if m is None or pick not in ("teamA", "draw", "teamB") or (pick == "draw" and m[7]):
        return error(400, "Sorry", "This prediction is not valid.")
    if mid in f["predictions"]:
        return error(409, "Already predicted", "You have already predicted this match.")
    if m[3] <= 0 or m[4] != "scheduled":
        return error(422, "Prediction closed", "The match has kicked off. Predictions are closed.")
    f["predictions"][mid] = pick
    side = {"teamA": m[1] + " will win", "teamB": m[2] + " will win", "draw": "Draw"}[pick]
    return ok(req, {"goodLuck": {"title": "Good luck!", "message": f"Your prediction: {side}."},
                    "lms": {"title": "", "message": ""}}, "fifa-world-cup-predict")


@route("GET", "v1/{lang}/fifa-world-cup/predictions")
def fifa_predictions(req):
    """The results: the decided matches (finished or cancelled) the account predicted."""
    preds = fifa_state(req.acct)["predictions"]
    return ok(req, {"items": [fifa_match(req, m, preds) for m in FIFA_MATCHES
                              if m[0] in preds and m[4] in ("completed", "cancelled")]}, "fifa-world-cup-predictions")


@route("GET", "v1/{lang}/fifa-world-cup/histories")
def fifa_histories(req):
    """FifaHistory items: the rewards the account's correct predictions won."""
    return ok(req, {"items": fifa_state(req.acct)["histories"]}, "fifa-world-cup-histories")

# --- games on the game engine ---
# The STAR game (Golden Farm, goldenfarm/*): the account's "starLives" (lives, 3 at first) and
# "starWins" (instant wins, newest first). purchase-life takes the life's price from the main
# balance and adds a life (too little balance answers the error the landing shows). The engine's
# play report (goldenfarm/play: what the game engine, a host program, sends with the user's session
# when a level ends; its stand-in is stubs/unity-player) uses a life and records the level's win.

STAR_LIFE_PRICE = 500
STAR_TERMS = ("<h3>STAR game terms</h3><p>Each level uses one life. A life costs "
              f"{STAR_LIFE_PRICE} Ks from the main balance. Instant wins are added within a day.</p>")


def star_state(a):
    return a


@route("GET", "v1/{lang}/goldenfarm/get-coupon-balance")
def star_coupon_balance(req):
    """CouponBalanceAttribute: the lives, the level data handed to the engine, the life's price."""
    a = star_state(req.acct)
    popup = lambda title, sort, desc: {"title": title, "sortDesc": sort, "desc": desc}
    return ok(req, {"couponBalance": a["starLives"],
                    "campaignStatus": {"termsConditions": STAR_TERMS},
                    "levelData": {"level": len(a["starWins"]) + 1, "target": 10},
                    "purchaseLife": {"price": STAR_LIFE_PRICE,
                                     "regular": popup("Buy a life", f"One life for {STAR_LIFE_PRICE} Ks", "Play one more level."),
                                     "sorry": popup("No lives left", f"Buy a life for {STAR_LIFE_PRICE} Ks", "You need a life to play.")},
                    "headerLogo": []}, "goldenfarm-coupon-balance")


@route("GET", "v1/{lang}/goldenfarm/purchase-life")
def star_purchase_life(req):
    a = star_state(req.acct)
    if a["balance"] < STAR_LIFE_PRICE:
        return error(400, "Balance low", f"Your main balance is not enough to buy a life ({STAR_LIFE_PRICE} Ks).")
    a["balance"] -= STAR_LIFE_PRICE
    a["starLives"] += 1
    return ok(req, {"title": "Life purchased", "message": f"You have {a['starLives']} lives now."}, "goldenfarm-purchase-life")


@route("POST", "v1/{lang}/goldenfarm/play")
def star_play(req):
    """The engine's report of a played level: a life used, the level's win recorded."""
    a = star_state(req.acct)
    if a["starLives"] <= 0:
        return error(400, "No lives left", "Buy a life to play.")
    a["starLives"] -= 1
    level = len(a["starWins"]) + 1
    a["starWins"].insert(0, {"id": level, "title_en": f"Level {level}: 100 MB data", "desc_en": "Instant win",
                             "epoch": now(), "winTime": time.strftime("%Y-%m-%d %H:%M", time.localtime(now()))})
    return ok(req, {"couponBalance": a["starLives"], "level": level}, "goldenfarm-play")


@route("GET", "v1/{lang}/goldenfarm/all-rewards")
def star_all_rewards(req):
    """AllRewardsAttribute list: the prizes the STAR game's levels win."""
    return ok(req, [{"name": "100 MB data", "details": "Won instantly on any level."},
                    {"name": "1000 Ks balance", "details": "The grand prize of the week."}], "goldenfarm-all-rewards")


@route("GET", "v1/goldenfarm/history/instant")
def star_instant_history(req):
    """RewardHistoryAttribute: the account's instant wins, those after last_id (the newest epoch the
    app holds) when it sends one."""
    a = star_state(req.acct)
    last = int(req.q.get("last_id") or -1)
    return ok(req, {"instantWin": [w for w in a["starWins"] if w["epoch"] > last], "expireBefore": 0},
              "goldenfarm-history")


# Toh Toh Topia (tohtohtopia/*, TopiaApiService): the account's "topiaChances" (lucky chances,
# 3 at first), "topiaLevel" (the level the map opens, 1 to 3) and "topiaWins" (instant wins, newest
# first). purchase-life buys one lucky chance with the main balance (too little balance answers the
# error the popup shows); the engine's play report (tohtohtopia/play, stubs/unity-player) uses a
# chance, records the level's win and opens the next level.

TOPIA_CHANCE_PRICE = 300


@route("GET", "v1/{lang}/tohtohtopia/get-coupon-balance")
def topia_coupon_balance(req):
    """TopiaCouponData: the lucky chances, the playable level, the chance's price and the pack grid."""
    a = req.acct
    popup = lambda title, desc: {"title": title, "desc": desc}
    return ok(req, {"couponBalance": a["topiaChances"], "currentPlayLevel": a["topiaLevel"], "themeType": 1,
                    "isDailyBonusPopup": 0, "infoText": ["Play a level with one lucky chance.",
                                                         "Win data and balance prizes."],
                    "levelData": {"level": a["topiaLevel"], "target": 10},
                    "purchaseLife": {"lifeCount": 1, "price": TOPIA_CHANCE_PRICE,
                                     "regular": popup("Buy a lucky chance", f"One lucky chance for {TOPIA_CHANCE_PRICE} Ks."),
                                     "sorry": popup("No lucky chances left", "Buy a lucky chance to play.")},
                    "luckyChanceItems": {"packPurchase": [], "purchaseLife": {"title": "Lucky chance", "type": "life",
                                                                              "desc": f"{TOPIA_CHANCE_PRICE} Ks", "chances": 1}},
                    "headerLogo": None, "title": None, "message": None}, "tohtohtopia-coupon-balance")


@route("GET", "v1/{lang}/tohtohtopia/purchase-life")
def topia_purchase_life(req):
    a = req.acct
    if a["balance"] < TOPIA_CHANCE_PRICE:
        return error(400, "Balance low", f"Your main balance is not enough to buy a lucky chance ({TOPIA_CHANCE_PRICE} Ks).")
    a["balance"] -= TOPIA_CHANCE_PRICE
    a["topiaChances"] += 1
    return ok(req, {"title": "Lucky chance bought", "message": f"You have {a['topiaChances']} lucky chances now."},
              "tohtohtopia-purchase-life")


@route("POST", "v1/{lang}/tohtohtopia/play")
def topia_play(req):
    """The engine's report of a played level: a chance used, the win recorded, the next level opened."""
    a = req.acct
    if a["topiaChances"] <= 0:
        return error(400, "No lucky chances left", "Buy a lucky chance to play.")
    a["topiaChances"] -= 1
    level = a["topiaLevel"]
    a["topiaWins"].insert(0, {"id": len(a["topiaWins"]) + 1, "title_en": f"Level {level}: 100 MB data",
                              "desc_en": "Instant win", "epoch": now(),
                              "winTime": time.strftime("%Y-%m-%d %H:%M", time.localtime(now()))})
    a["topiaLevel"] = min(level + 1, 3)
    return ok(req, {"couponBalance": a["topiaChances"], "level": level}, "tohtohtopia-play")


@route("GET", "v1/tohtohtopia/history/instant")
def topia_instant_history(req):
    """RewardHistoryAttribute: the account's Topia instant wins, those after last_id when sent."""
    last = int(req.q.get("last_id") or -1)
    return ok(req, {"instantWin": [w for w in req.acct["topiaWins"] if w["epoch"] > last], "expireBefore": 0},
              "tohtohtopia-history")


# Bike Rush (bikerush/*, BikeRushApiService): the account's "bikeRushLives" (lucky chances, 3 at
# first), "bikeRushCoins" (the coins its plays earned), "bikeRushLevel" (the highest level open, 1 to
# 3) and "bikeRushWins" (instant wins, newest first). purchase-life buys the coupon's lifeCount lives
# with the main balance (too little balance answers the error); the engine's play report
# (bikerush/play, stubs/unity-player) uses a life, earns coins, records the level's win and opens the
# next level; transfer-coin moves the coins to the account's points. The seasonal leaderboard ranks
# the accounts by their coins.

BIKE_RUSH_LIFE_PRICE = 200
BIKE_RUSH_LEVEL_COINS = 50


@route("GET", "v1/{lang}/bikerush/get-coupon-balance")
def bike_rush_coupon_balance(req):
    """BikeRushCouponData: the lives, coins and open level, the level data handed to the engine, the
    life's price and its popups, the campaign's terms."""
    a = req.acct
    popup = lambda title, desc: {"title": title, "desc": desc}
    return ok(req, {"couponBalance": a["bikeRushLives"], "totalCoins": a["bikeRushCoins"],
                    "currentPlayLevel": a["bikeRushLevel"], "themeType": 1, "isDailyBonusPopup": 0,
                    "infoText": ["Each ride uses one life.", "Collect coins and win prizes."],
                    "levelData": {"level": a["bikeRushLevel"], "duration": 60, "score": 100},
                    "purchaseLife": {"lifeCount": 1, "price": BIKE_RUSH_LIFE_PRICE,
                                     "regular": popup("Buy a life", None),
                                     "sorry": popup("No lives left", "Buy a life or a pack to ride again.")},
                    "grandPrizeNLevelCompletion": {"grandTickets": 0, "image": None},
                    "campaignStatus": {"termsConditions": "<p>Bike Rush: each ride uses one life; a life costs "
                                       f"{BIKE_RUSH_LIFE_PRICE} Ks from the main balance.</p>"},
                    "headerLogo": None, "grandPrizeButton": None, "seasonalButton": None,
                    "title": None, "message": None}, "bikerush-coupon-balance")


@route("GET", "v1/{lang}/bikerush/purchase-life")
def bike_rush_purchase_life(req):
    a = req.acct
    if a["balance"] < BIKE_RUSH_LIFE_PRICE:
        return error(400, "Balance Low", "Please top up to continue buying.")
    a["balance"] -= BIKE_RUSH_LIFE_PRICE
    a["bikeRushLives"] += 1
    return ok(req, {"title": "Life bought", "message": f"You have {a['bikeRushLives']} lives now."},
              "bikerush-purchase-life")


@route("POST", "v1/{lang}/bikerush/play")
def bike_rush_play(req):
    """The engine's report of a ride: a life used, coins earned, the win recorded, the next level opened."""
    a = req.acct
    if a["bikeRushLives"] <= 0:
        return error(400, "No lives left", "Buy a life to ride again.")
    a["bikeRushLives"] -= 1
    a["bikeRushCoins"] += BIKE_RUSH_LEVEL_COINS
    level = a["bikeRushLevel"]
    a["bikeRushWins"].insert(0, {"id": len(a["bikeRushWins"]) + 1, "title_en": f"Level {level}: {BIKE_RUSH_LEVEL_COINS} coins",
                                 "desc_en": "Instant win", "epoch": now(),
                                 "winTime": time.strftime("%Y-%m-%d %H:%M", time.localtime(now()))})
    a["bikeRushLevel"] = min(level + 1, 3)
    return ok(req, {"couponBalance": a["bikeRushLives"], "totalCoins": a["bikeRushCoins"],
                    "currentPlayLevel": a["bikeRushLevel"], "title": "Level complete",
                    "message": f"You earned {BIKE_RUSH_LEVEL_COINS} coins."}, "bikerush-play")


@route("POST", "v1/{lang}/bikerush/transfer-coin")
def bike_rush_transfer_coin(req):
    a = req.acct
    if a["bikeRushCoins"] <= 0:
        return error(400, "No coins", "You have no coins to transfer.")
    a["points"] += a["bikeRushCoins"]
    a["bikeRushCoins"] = 0
    return ok(req, {}, "bikerush-transfer-coin")


@route("GET", "v1/{lang}/bikerush/leaderboard/seasonal")
def bike_rush_leaderboard(req):
    ranked = sorted(S.accounts.values(), key=lambda x: -x["bikeRushCoins"])
    return ok(req, {"leaderboardImage": None, "seasonalText": "This season's top riders",
                    "topRankingList": [{"msisdn": x["msisdn"], "coins": x["bikeRushCoins"]} for x in ranked[:10]]},
              "bikerush-leaderboard")


@route("GET", "v1/{lang}/bikerush/history/seasonal")
def bike_rush_seasonal_history(req):
    return ok(req, [{"season": "Season 1", "winners": [{"msisdn": "0979xxxx567", "name": "Rider",
                                                         "prizeImage": None, "prizeName": "Smartphone"}]}],
              "bikerush-seasonal-history")


@route("GET", "v1/bikerush/history/instant")
def bike_rush_instant_history(req):
    """RewardHistoryAttribute: the account's Bike Rush instant wins, those after last_id when sent."""
    last = int(req.q.get("last_id") or -1)
    return ok(req, {"instantWin": [w for w in req.acct["bikeRushWins"] if w["epoch"] > last],
                    "expireBefore": 0}, "bikerush-history")


# Toh Toh United (tohtohunited/*, UnitedGameApi and the united PackPurchaseApi): the account's
# "unitedLives" (normal lucky chances, 3 at first), "unitedSpecialLives", "unitedLevel" (the highest
# level open, 1 to 3) and "unitedWins". The coupon (RemoteCouponData) carries the chances, the
# levels' unlock prices and what can be bought; purchase-booster, purchase-special-life and
# purchase-game-pack-life take the price from the main balance (too little balance answers the
# error the app shows); level-unlock opens a level for its price; the engine's play report
# (tohtohunited/play, stubs/unity-player) uses a chance and records a win, which history/win lists.
# "unitedGameName" is the game name (None until set: the coupon's profileInfo asks for it with
# nameSetup 1); the first name is free, a change costs UNITED_NAME_PRICE; a win is a ticket, which
# profile/add-ticket puts into the monthly or grand draw ("unitedTickets").

UNITED_BOOSTER_PRICE = 200
UNITED_SPECIAL = {"offerId": "TTU_SPECIAL", "title": "Special lucky chance", "desc": "3 lucky chances", "chances": 3, "price": 500.0}
UNITED_PACKS = [{"offerId": "TTU_PACK1", "type": "life", "title": "1 lucky chance", "desc": "1 lucky chance", "chances": 1, "price": 300.0}]
UNITED_LEVEL_PRICES = {2: 500.0, 3: 1000.0}
UNITED_NAME_PRICE = 500.0
UNITED_TAKEN_NAMES = {"tohtoh", "united", "player"}


@route("GET", "v1/{lang}/tohtohunited/get-coupon-balance")
def united_coupon_balance(req):
    a = req.acct
    level = lambda n: {"price": UNITED_LEVEL_PRICES.get(n, 0.0), "title": "Open" if n <= a["unitedLevel"] else "Locked"}
    return ok(req, {"couponBalance": {"totalCoupon": a["unitedLives"] + a["unitedSpecialLives"], "normalCoupon": a["unitedLives"],
                                      "specialCoupon": a["unitedSpecialLives"], "isSpecialCampaignEnable": 0, "specialCampaignLeftDays": None},
                    "profileInfo": {"name": a["unitedGameName"] or a["name"], "nameSetup": int(a["unitedGameName"] is None), "jersey": None, "football": None, "background": None},
                    "isDailyBonusPopup": 0, "themeType": 1, "isExistInExceptionList": 0, "isGrandPriceAvailable": 0,
                    "isOnboardingEnabled": 0, "totalAvailableTicketsForMegaOrMonthly": len(a["unitedWins"]),
                    "infoText": ["Play a level with one lucky chance.", "Win tickets for the monthly draw."],
                    "boosterLife": {"title": "Booster", "desc": f"One more try for {UNITED_BOOSTER_PRICE} Ks", "price": float(UNITED_BOOSTER_PRICE), "enable": 1},
                    "repurchase": [],
                    "luckyChanceItems": {"specialLife": UNITED_SPECIAL, "packPurchase": UNITED_PACKS, "campaignDate": None,
                                         "isCampaignEnable": 0, "campaignEndDate": None},
                    "levelInfo": {"level1": level(1), "level2": level(2), "level3": level(3)},
                    "termsConditions": "<p>Toh Toh United terms.</p>", "levelData": {"level": a["unitedLevel"]},
                    "title": None, "message": None, "lv3GameVersion": None}, "tohtohunited-coupon-balance")


def united_buy(req, price, what):
    a = req.acct
    if a["balance"] < price:
        return error(400, "Insufficient balance", f"Your main balance is not enough to buy {what} ({price:g} Ks).")
    a["balance"] -= price
    return None


@route("GET", "v1/{lang}/tohtohunited/purchase-booster")
def united_purchase_booster(req):
    failed = united_buy(req, UNITED_BOOSTER_PRICE, "a booster")
    if failed:
        return failed
    req.acct["unitedLives"] += 1
    return ok(req, {"title": "Booster bought", "message": "You have one more try."}, "tohtohunited-purchase-booster")


@route("POST", "v1/{lang}/tohtohunited/purchase-special-life")
def united_purchase_special_life(req):
    failed = united_buy(req, UNITED_SPECIAL["price"], "the special lucky chance")
    if failed:
        return failed
    req.acct["unitedSpecialLives"] += UNITED_SPECIAL["chances"]
    return ok(req, {"title": "Lucky chances bought", "message": f"{UNITED_SPECIAL['chances']} special lucky chances added."},
              "tohtohunited-purchase-special-life")


@route("POST", "v1/{lang}/tohtohunited/purchase-game-pack-life")
def united_purchase_game_pack(req):
    pack = next((p for p in UNITED_PACKS if p["offerId"] == (req.body or {}).get("offerId")), None)
    if pack is None:
        return error(400, "Unknown pack", "This pack is not available.")
    failed = united_buy(req, pack["price"], pack["title"])
    if failed:
        return failed
    req.acct["unitedLives"] += pack["chances"]
    return ok(req, {"title": "Lucky chances bought", "message": f"{pack['title']} added."}, "tohtohunited-purchase-game-pack-life")


@route("POST", "v1/{lang}/tohtohunited/level-unlock")
def united_level_unlock(req):
    a = req.acct
    level = int((req.body or {}).get("level") or 0)
    if level != a["unitedLevel"] + 1 or level not in UNITED_LEVEL_PRICES:
        return error(400, "Level not available", "This level cannot be unlocked now.")
    failed = united_buy(req, UNITED_LEVEL_PRICES[level], f"level {level}")
    if failed:
        return failed
    a["unitedLevel"] = level
    return ok(req, {"title": "Level unlocked", "message": f"Level {level} is open."}, "tohtohunited-level-unlock")


@route("GET", "v1/{lang}/tohtohunited/profile")
def united_profile(req):
    """RemoteProfile: the game name, whether changing it is free and its price."""
    a = req.acct
    return ok(req, {"id": a["userId"], "user_id": a["userId"], "msisdn": a["msisdn"], "name": a["unitedGameName"],
                    "name_edit_free": int(a["unitedGameName"] is None), "name_update_price": UNITED_NAME_PRICE,
                    "shop": None, "title": None, "message": None}, "tohtohunited-profile")


@route("POST", "v1/{lang}/tohtohunited/profile/update")
def united_profile_update(req):
    """Puts a bought shop item in use (type in_use_shop), or sets the game name (type name_edit): 5 to 10 characters; a taken name answers status
    "failed" with suggestions (RemoteUpdateProfile); a change after the first costs UNITED_NAME_PRICE."""
    a, body = req.acct, req.body or {}
    if body.get("type") == "in_use_shop":  # the shop's "use now": a bought item put in use
        if body.get("in_use_shop_id") not in a.setdefault("unitedShop", []):
            return error(400, "Not bought", "Buy this item before using it.")
        a["unitedInUse"] = body.get("in_use_shop_id")
        return ok(req, {"title": "Success", "message": "The item is in use.", "suggestions": None}, "tohtohunited-profile-update")
    name = (body.get("name") or "").strip()
    if not 5 <= len(name) <= 10:
        return error(400, "Invalid name", "Use between 5 and 10 characters.")
    if name.lower() in UNITED_TAKEN_NAMES:
        return 200, {"status": "failed", "data": {"appSettings": app_settings(req), "responseLanguage": req.lang,
                                                   "type": "tohtohunited-profile-update",
                                                   "attribute": {"message": f"{name} is taken.",
                                                                 "suggestions": [name + "7", name[:8] + "MM"]}}}
    if a["unitedGameName"] is not None:
        failed = united_buy(req, UNITED_NAME_PRICE, "a name change")
        if failed:
            return failed
    first = a["unitedGameName"] is None
    a["unitedGameName"] = name
    return ok(req, {"title": "Success", "message": f"Your game name is {name}." if first else f"Your game name is now {name}.",
                    "suggestions": None}, "tohtohunited-profile-update")


def united_ticket_prize(req):
    """RemoteTicketPrize: the tickets won and not yet added, and each draw's tickets."""
    a = req.acct
    free = len(a["unitedWins"]) - sum(a["unitedTickets"].values())
    prize = lambda kind, title, desc: {"title": title, "description": desc, "image": req.img(f"united-{kind}"),
                                       "availableTickets": a["unitedTickets"][kind], "totalTickets": str(a["unitedTickets"][kind])}
    return {"title": "Tickets & Prizes", "availableTickets": free,
            "warningMessage": None if free else "Win a level to get tickets.",
            "monthly": prize("monthly", "Monthly prize", "A phone every month"),
            "grand": prize("grand", "Grand prize", "A motorbike at the season's end")}


@route("GET", "v1/{lang}/tohtohunited/profile/ticket-and-prizes")
def united_ticket_and_prizes(req):
    return ok(req, united_ticket_prize(req), "tohtohunited-ticket-and-prizes")


@route("POST", "v1/{lang}/tohtohunited/profile/add-ticket")
def united_add_ticket(req):
    """Puts one won ticket into the draw named by ticketCode (monthly or grand)."""
    a, kind = req.acct, (req.body or {}).get("ticketCode")
    if kind not in a["unitedTickets"]:
        return error(400, "Unknown draw", "This draw is not available.")
    if len(a["unitedWins"]) - sum(a["unitedTickets"].values()) <= 0:
        return error(400, "No tickets", "Win a level to get tickets.")
    a["unitedTickets"][kind] += 1
    return ok(req, {"title": "Ticket added", "message": f"One ticket is in the {kind} draw.",
                    "ticket_and_prizes": united_ticket_prize(req)}, "tohtohunited-add-ticket")


def united_coupon(a):
    """PreCouponBalance, which the app's adapter reads from a JSON string."""
    return json.dumps({"totalCoupon": a["unitedLives"] + a["unitedSpecialLives"], "normalCoupon": a["unitedLives"],
                       "specialCoupon": a["unitedSpecialLives"], "isSpecialCampaignEnable": 0, "specialCampaignLeftDays": None})


@route("POST", "v1/{lang}/tohtohunited/play")
def united_play(req):
    """The engine's report of a played level (stubs/unity-player): a chance used (a special one
    first), the level's win recorded; answers the new coupon balance (FanusBaseModelAttribute)."""
    a = req.acct
    if a["unitedLives"] + a["unitedSpecialLives"] <= 0:
        return error(400, "No lucky chances left", "Buy a lucky chance to play.")
    a["unitedSpecialLives" if a["unitedSpecialLives"] > 0 else "unitedLives"] -= 1
    a["unitedWins"].insert(0, {"id": len(a["unitedWins"]) + 1, "title": f"Level {a['unitedLevel']}: 1 ticket",
                               "epoch": now(), "date": time.strftime("%Y-%m-%d %H:%M", time.localtime(now()))})
    return ok(req, {"couponBalance": a["unitedLives"] + a["unitedSpecialLives"], "preCouponBalance": united_coupon(a),
                    "totalAvailableTicketsForMegaOrMonthly": len(a["unitedWins"])}, "tohtohunited-play")


@route("GET", "v1/{lang}/tohtohunited/history/win")
def united_history_win(req):
    """RemoteHistoryWinAttribute: the account's wins after the stored last id (firstID)."""
    after = int(req.q.get("firstID") or 0)
    return ok(req, {"expireBefore": 0, "instantWin": [w for w in req.acct["unitedWins"] if w["id"] > after]},
              "tohtohunited-history-win")


# The shop (tohtohunited/shops, shop/purchase): jerseys, footballs and backgrounds bought with the
# main balance; the account's "unitedShop" holds the ids bought.
UNITED_SHOP = [("Jerseys", "jersey", [(11, "Red jersey", 300.0), (12, "Blue jersey", 300.0)]),
               ("Footballs", "football", [(21, "Gold football", 200.0)]),
               ("Backgrounds", "background", [(31, "Night stadium", 400.0)])]


@route("GET", "v1/{lang}/tohtohunited/shops")
def united_shops(req):
    """RemoteShopAttribute: the items by category, isPurchased from the account's "unitedShop"."""
    bought = req.acct.setdefault("unitedShop", [])
    return ok(req, {"shopItems": [{"categoryName": name, "items": [
        {"id": i, "images": [req.img(f"united-shop-{i}")], "isPurchased": int(i in bought), "in_use": int(i == req.acct.get("unitedInUse")), "price": price,
         "title": title, "unit": "Ks", "validity": 30, "validity_left": None, "item_type": kind, "shop_code": f"TTU{i}"}
        for i, title, price in items]} for name, kind, items in UNITED_SHOP]}, "tohtohunited-shops")


@route("POST", "v1/{lang}/tohtohunited/shop/purchase")
def united_shop_purchase(req):
    shop_id = (req.body or {}).get("shop_id")
    item = next(((title, price) for _, _, items in UNITED_SHOP for i, title, price in items if i == shop_id), None)
    if item is None:
        return error(400, "Unknown item", "This item is not in the shop.")
    failed = united_buy(req, item[1], item[0])
    if failed:
        return failed
    req.acct.setdefault("unitedShop", []).append(shop_id)
    return ok(req, {"title": "Purchase successful", "message": f"{item[0]} is yours for 30 days."}, "tohtohunited-shop-purchase")


# Spin and win (SpinAndWinApiService): a number starts with SPIN_CHANCES spins; the draw picks the
# prize (the wheel stops on the prize whose name is the draw's prizeId), takes one spin and keeps
# the prize in the account's spin history; with no spin left it answers the error the app shows.
SPIN_CHANCES = 1
SPIN_PRIZES = ["500 MB Data", "100 Ks Bonus", "50 Minutes", "Try again", "1 GB Data", "200 Ks Bonus"]


def spin_state(acct):
    return acct.setdefault("spinAndWin", {"spins": SPIN_CHANCES, "history": []})


@route("GET", "v1/{lang}/spin-and-win/dashboard")
def spin_and_win_dashboard(req):
    spin = spin_state(req.acct)
    return ok(req, {"title": "Spin & Win", "subtitle": "Spin the wheel and win a prize", "themeKey": "default",
                    "campaign": {"status": 1, "title": "Spin & Win", "message": "The campaign is running."},
                    "prizes": [{"name": n, "image": req.img("prize-%d" % i)["2x"]} for i, n in enumerate(SPIN_PRIZES)],
                    "spinCount": spin["spins"], "maxSpinCount": SPIN_CHANCES,
                    "terms": {"title": "Spin & Win rules",
                              "message": "One spin for each chance. Prizes are added to your account within 24 hours."},
                    "popupInfo": {"title": "No spin chance", "message": "You have no spin chance left. Buy a pack to get a new one."}},
              "spin-and-win-dashboard")


@route("GET", "v1/{lang}/spin-and-win/draw")
def spin_and_win_draw(req):
    spin = spin_state(req.acct)
    if spin["spins"] <= 0:
        return error(422, "No spin chance", "You have no spin chance left. Buy a pack to get a new one.")
    won = SPIN_PRIZES[(len(spin["history"]) * 4 + 1) % len(SPIN_PRIZES)]
    spin["spins"] -= 1
    S.next_spin_id = getattr(S, "next_spin_id", 0) + 1
    spin["history"].append({"id": S.next_spin_id, "epoch": now(), "prizeName": won,
                            "date": time.strftime("%d %b %Y %H:%M", time.localtime(now()))})
    return ok(req, {"title": "Congratulations!", "messageTop": "You won", "prizeId": won, "prizeName": won,
                    "messageBottom": "The prize is added to your account.", "spinCount": spin["spins"]},
              "spin-and-win-draw")


@route("GET", "v1/{lang}/spin-and-win/winning-history")
def spin_and_win_history(req):
    """The prizes won after lastID (all of them when the app holds none: lastID 0)."""
    last = int(req.q.get("lastID") or 0)
    return ok(req, {"items": [h for h in spin_state(req.acct)["history"] if h["id"] > last]},
              "spin-and-win-history")

# --- balances and home extras ---

# Cashback-special page (CashbackSpecialData): tabs name the sections they show by id.
CASHBACK = {
    "title": "Cashback special",
    "tabs": [["All offers", [11, 12]], ["Data", [11]], ["Top-up", [12]]],
    "sections": [[11, "Data cashback", [["10% back on 5 GB", "shop"], ["Double data weekend", "shop"]]],
                 [12, "Top-up cashback", [["5% back on top-up", "topup"]]]],
}


def widget_cards(a):
    """The home's service shortcuts (uuid card-<path>, as card_items names them): the account's
    chosen ones first (enabled), the rest of the settings' dashboardCards after (disabled)."""
    entries = S.settings["dashboardCards"]
    chosen = a.get("widgets") or [f"card-{e[1]}" for e in entries[:4]]
    by_uuid = {f"card-{e[1]}": e for e in entries}
    enabled = [by_uuid[u] for u in chosen if u in by_uuid]
    return enabled, [e for e in entries if f"card-{e[1]}" not in chosen]


@route("GET", "v1/{lang}/service-widget")
def get_service_widgets(req):
    """ServiceWidgetsData: enabled and disabled ItemData (image, link, title, uuid) and widgetSettings."""
    enabled, disabled = widget_cards(req.acct)
    items = lambda entries: [{k: c[k] for k in ("image", "link", "title", "uuid")} for c in card_items(req, entries)]
    return ok(req, {"enabled": items(enabled), "disabled": items(disabled),
                    "widgetSettings": {"title": "Customise home icons",
                                       "description": "Choose the four icons your home shows."}}, "service-widget")


@route("POST", "v1/{lang}/service-widget")
def save_service_widgets(req):
    """ServiceWidgetPostData {"icons": [uuid x4]}; the home's service card shows them from then on."""
    icons = (req.body or {}).get("icons") or []
    known = {f"card-{e[1]}" for e in S.settings["dashboardCards"]}
    if len(icons) != 4 or len(set(icons)) != 4 or any(u not in known for u in icons):
        return error(422, "Not saved", "Choose four different icons.")
    req.acct["widgets"] = list(icons)
    return ok(req, {"title": "Saved", "message": "Your home icons are updated."}, "service-widget")


@route("GET", "v1/{lang}/cashback-special")
def cashback_special(req):
    c = CASHBACK
    return ok(req, {"title": c["title"],
                    "tabs": [{"title": t, "icon": req.img("cashback-tab"), "isDefault": int(i == 0), "sectionIds": ids}
                             for i, (t, ids) in enumerate(c["tabs"])],
                    "sections": [{"id": sid, "type": "cards", "title": title, "seeMore": None, "cards": [
                        {"id": sid, "type": "image", "featured": 9, "autoSlider": 0, "isCustomizableWidget": 0,
                         "data": card_items(req, cards)}]} for sid, title, cards in c["sections"]]}, "cashback-special")


@route("GET", "v1/{lang}/all-balance")
def all_balance(req):
    """AllBalanceDataAttribute: the main balance and packsPieData (data, voice, sms pies; the
    account's packs marked 'autoRenew' again as the autoRenew pie)."""
    a = req.acct
    attr = balance_attribute(req, False)
    pies = dict(attr["packsPieData"] or attr["planBenefits"] or {})
    renew = [dict(p, type="autoRenew") for p in a["packs"] if p.get("autoRenew")]
    if renew:
        pies["autoRenew"] = pie("autoRenew", max(p["total"] for p in renew), 0, "MB", renew)
    return ok(req, {"accountType": a["payType"], "mainBalance": attr["mainBalance"], "packsPieData": pies or None},
              "all-balance")


@route("POST", "v1/{lang}/rate-cutter/unsubscribe")
def rate_cutter_unsubscribe(req):
    """SwitchPlan for the all-balance screen's unsubscribe (body offerId): a special rate leaves the
    account's 'rateCutters', an auto-renewing pack stops renewing; anything else is an error."""
    a, oid = req.acct, (req.body or {}).get("offerId")
    rate = next((r for r in a.get("rateCutters") or [] if r.get("offerId") == oid), None)
    pack = next((p for p in a["packs"] if p.get("autoRenew") and p.get("offerId") == oid), None)
    if rate is not None:
        a["rateCutters"].remove(rate)
    elif pack is not None:
        pack["autoRenew"] = False
    else:
        return error(400, "Not subscribed", "You are not subscribed to this offer.")
    name = (rate or pack).get("title") or oid
    return ok(req, {"title": "Unsubscribed", "message": f"You have unsubscribed from {name}."}, "rate-cutter")


# The in-app search's features (SearchData.searchable): keywords, title, the link's path.
SEARCHABLE = [(["balance", "all balance", "packs left"], "All balance", "all-balance"),
              (["top up", "recharge", "balance top up"], "Top up", "topup"),
              (["buy packs", "data packs", "internet"], "Buy packs", "shop"),
              (["lifestyle", "partners"], "Lifestyle", "lifestyle"),
              (["notifications", "inbox", "messages"], "Notifications", "notification")]


@route("GET", "v1/{lang}/searchable-features")
def searchable_features(req):
    """SearchData: searchSettings (how many recent and suggested searches show) and the searchable
    features, each its keywords and its in-app link."""
    return ok(req, {"searchSettings": {"showTotalRecentSearch": 5, "showTotalSuggestedSearch": 10},
                    "searchable": [{"keywords": k, "link": req.link(path, title)} for k, title, path in SEARCHABLE]},
              "searchable-features")


# --- packs ---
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
                isShakeNwin=1, priority=p["id"], autoRenew=0,
                offerPackDetail=[{"type": p["offerType"], "offerVolume": p["offerVolume"],
                                  "offerVolumeUnit": p["offerVolumeUnit"], "label": p["offerType"].title()},
                                 {"type": "validity", "offerVolume": p["offerValidity"],
                                  "offerVolumeUnit": "days", "label": "Validity"}])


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


# A quick-access link's key (the app's "type") -> the kind of packs its popup offers.
QUICK_ACCESS = {"datashalshake": ("data", "Data Shal Shake"), "shalsuboo": ("data", "Shal Suboo"),
                "voiceshalshake": ("voice", "Voice Shal Shake"), "talkiesuboo": ("voice", "Talkie Suboo")}


@route("GET", "v1/{lang}/quick-access/packs")
def quick_access_packs(req):
    """QuickAccessPackData: the popup and the catalogue's packs of the key's kind."""
    key = req.q.get("type") or ""
    if key not in QUICK_ACCESS:
        return error(404, "Not found", "There are no packs for this link.")
    kind, title = QUICK_ACCESS[key]
    return ok(req, {"popup": {"title": title, "subtitle": "Packs for you", "image": req.img(f"quick-{key}"),
                              "background": req.img("quick-access-background")},
                    "packs": [shop_pack(req.acct, p) for p in SHOP_PACKS if p["offerType"] == kind]}, "quick-access")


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


# --- flexiplan and international packs ---
# The Packs tab's Flexiplan page builds a bundle from these options: the combination key is
# "Flexi" + A/O (voice to any number / own network) + V<min> + D<MB> + S<sms> + VL<days>, and its
# details give the price; the international page lists roaming packs and their countries.

FLEXI_OPTIONS = {"internet": ["1024", "3072"], "voice": ["100", "300"], "sms": ["100"], "day": ["7", "30"]}


def flexi_details():
    """Price and savings of every combination of the options, by its key."""
    out = {}
    for t in "AO":
        for v in (100, 300):
            for d in (1024, 3072):
                for days in (7, 30):
                    price = (v * 5 + d // 1024 * 1000 + 300) * (2 if days == 30 else 1) * (1.2 if t == "A" else 1)
                    out[f"Flexi{t}V{v}D{d}S100VL{days}"] = {
                        "price": float(int(price)), "unit": "Ks", "tax": "incl. tax", "discount": 10 if days == 7 else 20,
                        "offerSummary": f"{d // 1024}GB|{v} Min|100 SMS"}
    return out


@route("GET", "v1/{lang}/flexiplan")
def get_flexiplan(req):
    attr = {"key": "flexi-v1", "tnc": "Flexiplan terms and conditions.", "isflexiGiftEnable": 1, "isflexiGiftOTP": int(bool(req.acct.get("premium"))),
            "isflexiServicesEnable": 0, "isflexiShakeNwin": 0, "flexiShakeBonus": [],
            "selected": {"internet": 0, "voice": 0, "sms": 0, "day": 0, "voiceType": 1},
            "flexiResponse": {"map": dict(FLEXI_OPTIONS, service=[]), "enabled": {}, "details": flexi_details()}}
    return ok(req, attr, "flexiplan")


def flexi_pack(key, d):
    """The bundle a combination key names (Flexi<A|O>V<min>D<MB>S<sms>VL<days>), as packs' add_pack takes it."""
    m = re.match(r"Flexi[AO]V(\d+)D(\d+)S(\d+)VL(\d+)$", key)
    return [{"offerId": key, "offerName": f"Flexiplan {kind}", "offerType": kind, "offerVolume": float(v),
             "offerVolumeUnit": unit, "offerValidity": int(m.group(4))}
            for kind, v, unit in (("data", m.group(2), "MB"), ("voice", m.group(1), "Min"), ("sms", m.group(3), "SMS"))]


def flexi_bought(req, buyer, key, d, to):
    buyer["balance"] -= d["price"]
    for p in flexi_pack(key, d):
        add_pack(account(to) if to else buyer, p)
    msg = f"Your Flexiplan bundle was sent to {local_number(to)}." if to else "Your Flexiplan bundle is now active."
    # 202: bought, no shake to follow (the settings' isflexiShakeNwin is 0; a 200 with a requestId opens the shake)
    return 202, ok(req, {"status": 1, "title": "Purchase successful", "message": msg}, "flexi-buy")[1]


@route("POST", "v2/{lang}/flexi/buy")
def flexi_buy(req):
    """Buys a bundle (isGift 0), gifts it (isGift 1: a premium account first gets a one-time code,
    confirmed by the same call with otp + requestId)."""
    a, b = req.acct, req.body
    if b.get("requestId") is not None:
        pending = a.get("_flexi", {}).get(int(b.get("requestId") or 0))
        if not pending or pending["exp"] < now():
            return error(400, "Code expired", "This code has expired. Please request a new one.")
        if not hmac.compare_digest(str(b.get("otp") or ""), pending["otp"]):
            return error(400, "Wrong code", "The code is not correct.")
        del a["_flexi"][pending["requestId"]]
        d = flexi_details()[pending["offerId"]]
        if a["balance"] < d["price"]:
            return error(400, "Insufficient balance", "Your balance is too low for this bundle. Please top up.")
        return flexi_bought(req, a, pending["offerId"], d, pending["to"])
    d = flexi_details().get(b.get("offerId"))
    if d is None:
        return error(400, "Bundle not available", "This combination is not available.")
    to = normalise_msisdn(b.get("flexiMsisdn"))
    if to == a["msisdn"] or not int(b.get("isGift") or 0):
        to = None
    if a["balance"] < d["price"]:
        return error(400, "Insufficient balance", "Your balance is too low for this bundle. Please top up.")
    if to and a.get("premium"):
        pending = {"requestId": S.__dict__.setdefault("next_transfer_id", 5001), "offerId": b["offerId"], "to": to}
        S.next_transfer_id += 1
        a.setdefault("_flexi", {})[pending["requestId"]] = pending
        send_transfer_code(a, pending)
        return ok(req, {"requestId": pending["requestId"], "requestType": "flexi", "resendInterval": 60, "status": True,
                        "response": {"title": "Enter the code", "message": f"We have sent a code to {local_number(a['msisdn'])}."}},
                  "flexi-otp")
    return flexi_bought(req, a, b["offerId"], d, to)


@route("POST", "v1/{lang}/resend-otp")
def flexi_resend_otp(req):
    """A new code for a pending Flexiplan gift; other kinds go to the transfers' resend."""
    pending = req.acct.get("_flexi", {}).get(int(req.body.get("requestId") or 0))
    if req.body.get("requestType") != "flexi" or not pending:
        return post_transfer_resend(req)
    send_transfer_code(req.acct, pending)
    return ok(req, {"requestId": pending["requestId"], "requestType": "flexi", "resendInterval": 60, "status": True,
                    "response": {"title": "Code sent", "message": f"We have sent a new code to {local_number(req.acct['msisdn'])}."}},
              "balance_transfer")


ROUTES.insert(0, ROUTES.pop())  # looked at before the transfers' resend-otp


INTL_PACKS = [
    {"id": 501, "offerId": "ROAM1GB7D", "offerName": "Roaming 1 GB", "offerType": "data", "offerPrice": 5000.0,
     "offerVolume": 1.0, "offerVolumeUnit": "GB", "offerValidity": 7, "offerValidityUnit": "day"},
    {"id": 502, "offerId": "IDD60M30D", "offerName": "IDD 60 Minutes", "offerType": "voice", "offerPrice": 4000.0,
     "offerVolume": 60.0, "offerVolumeUnit": "Min", "offerValidity": 30, "offerValidityUnit": "day"},
]
INTL_COUNTRIES = [(65, "Singapore"), (66, "Thailand"), (81, "Japan")]


@route("GET", "v5/{lang}/packs/other")
def packs_other_with_flexi(req):
    """packs/other with the Flexiplan and international tabs after the catalogue's own."""
    code, body = packs_other(req)
    attr = body["data"]["attribute"]
    attr["mappings"]["allCountries"] = [{"id": i, "title": t, "image": req.img(f"flag-{i}")} for i, t in INTL_COUNTRIES]
    attr["mappings"]["allPacks"] += [shop_pack(req.acct, p) for p in INTL_PACKS]
    ids = [p["offerId"] for p in INTL_PACKS]
    subs = [{"id": 61, "tab": "international-roaming", "title": "Roaming", "icon": 61, "isDefault": 1, "packs": ids[:1],
             "countries": {"popular": [65, 66], "all": [{"countryId": i, "packs": ids[:1]} for i, _ in INTL_COUNTRIES]}},
            {"id": 62, "tab": "international-voice-idd", "title": "IDD", "icon": 62, "isDefault": 0, "packs": ids[1:],
             "countries": {"popular": [81], "all": [{"countryId": i, "packs": ids[1:]} for i, _ in INTL_COUNTRIES]}}]
    attr["categories"] += [
        {"id": 5, "tab": "flexiplan", "title": "Flexiplan", "externalApi": 0, "icon": 5, "isDefault": 0, "packs": []},
        {"id": 6, "tab": "international", "title": "International", "externalApi": 0, "icon": 6, "isDefault": 0,
         "packs": ids, "subCategories": subs}]
    return code, body


ROUTES.insert(0, ROUTES.pop())  # looked at before the catalogue's own packs/other


# The pack-with-add-on screen looks a pack's add-ons up in these lists, by tab
# and id, before it shows the pack.
@route("GET", "v4/{lang}/packs/other")
def packs_other_by_tab(req):
    packs = [shop_pack(req.acct, p) for p in SHOP_PACKS]
    return ok(req, {tab: {"offers": [p for p in packs if p["offerType"] == tab]} for tab in ("data", "voice", "sms")},
              "packs")


@route("POST", "v1/{lang}/packs/buy")
def packs_buy_international(req):
    """An international pack is bought as the catalogue's packs are (packs/buy gets the rest)."""
    if not any(req.body.get("offerId") == p["offerId"] or str(req.body.get("packId")) == str(p["id"])
               for p in INTL_PACKS):
        return packs_buy(req)
    SHOP_PACKS.extend(INTL_PACKS)
    try:
        return packs_buy(req)
    finally:
        del SHOP_PACKS[-len(INTL_PACKS):]


ROUTES.insert(0, ROUTES.pop())  # looked at before the catalogue's own packs/buy


# The pack with insurance: the insurance form's NRC lists (state codes, their
# township codes, the citizen types), and a pack bought with an insurance object (buyer, NRC or
# passport, beneficiary; types: "primary" and/or "secondary", else the primary) costs the pack plus
# the insurances' prices; the policy is kept on the account ("insurances"). An insurance object
# without a buyer, identity or beneficiary is refused with the error the app shows.
AYA_PACKS = [
    {"id": 601, "offerId": "AYA1GB30D", "offerName": "1 GB Data + Insurance", "offerType": "data", "offerPrice": 2000.0,
     "offerVolume": 1.0, "offerVolumeUnit": "GB", "offerValidity": 30, "offerValidityUnit": "day",
     "insurance": {"isInsurance": 1, "parentPrice": 500.0, "secondaryPrice": 300.0}},
]


@route("GET", "v1/{lang}/insurance-nric-data")
def insurance_nric_data(req):
    return ok(req, {"townShip": [{"name": "(N)", "value": "(N)"}, {"name": "(E)", "value": "(E)"}],
                    "nrcData": [{"statecode": "12/", "townShipCode": ["KAMAYA", "BAHANA"]},
                                {"statecode": "9/", "townShipCode": ["MAHAMA"]}]}, "insurance-nric-data")


@route("POST", "v1/{lang}/packs/buy")
def packs_buy_insured(req):
    b = req.body
    p = next((p for p in AYA_PACKS if b.get("offerId") == p["offerId"] or str(b.get("packId")) == str(p["id"])), None)
    ins = b.get("insurance")
    if p is None and not ins:
        return packs_buy_international(req)
    if p is None or not ins:
        return error(400, "Insurance required", "This pack is sold with its insurance only.")
    missing = [k for k in ("name", "nrcOrPassport", "beneficiaryName", "beneficiaryContact") if not str(ins.get(k) or "").strip()]
    if missing:
        return error(400, "Incomplete insurance details", "Please fill in the insurance form: " + ", ".join(missing) + ".")
    types = ins.get("types") or b.get("types") or ["primary"]
    extra = sum(p["insurance"]["parentPrice" if t == "primary" else "secondaryPrice"] for t in set(types))
    if req.acct["balance"] < p["offerPrice"] + extra:
        return error(400, "Insufficient balance",
                     f"Your balance of {req.acct['balance']:,.0f} Ks is too low for {p['offerName']} ({p['offerPrice'] + extra:,.0f} Ks).")
    SHOP_PACKS.extend(AYA_PACKS)
    try:
        code, body = packs_buy(req)
    finally:
        del SHOP_PACKS[-len(AYA_PACKS):]
    if code == 200:
        req.acct["balance"] -= extra
        req.acct.setdefault("insurances", []).append({"offerId": p["offerId"], "types": sorted(set(types)), "price": extra,
                                                      **{k: ins.get(k) for k in ("name", "nrcOrPassport", "emailAddress",
                                                                                 "beneficiaryName", "beneficiaryContact")}})
    return code, body


ROUTES.insert(0, ROUTES.pop())  # looked at before the international packs' packs/buy


# X-Shop (the home card "xshop"): games topped up to a player's id and vouchers for the number.
# place answers the order (its requestId, the player's nickname), checkout sends a 4-digit code for it
# (again on resend), confirm with the right code takes the price from the main balance; a wrong code
# is answered with the code's error (errors.message.title/message).

XSHOP = {
    301: {"name": "Mobile Legends", "type": "game", "zone": 1, "title": "Diamonds",
          "items": [("ML-86", "86 Diamonds", 1500), ("ML-172", "172 Diamonds", 3000)]},
    302: {"name": "Google Play voucher", "type": "voucher", "zone": 0, "title": "Vouchers",
          "items": [("GP-3000", "Google Play 3,000 Ks", 3000)]},
}


@route("GET", "v1/{lang}/xshop")
def xshop_home(req):
    items = [{"id": i, "name": x["name"], "type": x["type"], "thumbImage2x": req.img(f"xshop-{i}")["2x"],
              "thumbImage3x": req.img(f"xshop-{i}")["3x"]} for i, x in XSHOP.items()]
    return ok(req, {"cards": [], "games": [x for x in items if x["type"] == "game"],
                    "vouchers": [x for x in items if x["type"] == "voucher"],
                    "tncLink": f"http://{req.host}/pages/xshop-terms"}, "xshop")


@route("GET", "v1/{lang}/xshop/{id}")
def xshop_detail(req):
    x = XSHOP.get(int(re.sub(r"\D", "", req.path.rsplit("/", 1)[-1]) or 0))
    if x is None:
        return error(404, "Not found", "This item is not in the shop.")
    return ok(req, {"itemsTitle": x["title"], "bannerImage2x": req.img("xshop-banner")["2x"],
                    "bannerImage3x": req.img("xshop-banner")["3x"], "infoImage2x": req.img("xshop-info")["2x"],
                    "infoImage3x": req.img("xshop-info")["3x"], "isZoneIdAvailable": x["zone"],
                    "gameItems": [{"sku": k, "description": d, "price": {"currency": "Ks", "amount": a}}
                                  for k, d, a in x["items"]]}, "xshop")


@route("POST", "v1/{lang}/xshop/order/place")
def xshop_place(req):
    a, b = req.acct, req.body
    x = XSHOP.get(int(b.get("shopId") or 0))
    item = next((i for i in (x or {}).get("items", []) if i[0] == b.get("sku")), None)
    if item is None:
        return error(400, "Not available", "This item is not in the shop.")
    if x["type"] == "game" and len(str(b.get("userId") or "")) < 4:
        return error(400, "Invalid player id", "Please enter your player id.")
    if a["balance"] < item[2]:
        return error(400, "Insufficient balance", "Your balance is too low for this item. Please top up.")
    rid = S.__dict__.setdefault("next_xshop_id", 7001)
    S.next_xshop_id += 1
    a.setdefault("_xshop", {})[rid] = {"requestId": rid, "shopId": int(b["shopId"]), "sku": item[0],
                                       "itemName": item[1], "price": item[2]}
    return ok(req, {"requestId": rid, "itemName": item[1], "price": f"{item[2]:,}", "phone": local_number(a["msisdn"]),
                    "userId": b.get("userId"), "nickname": f"Player {b.get('userId')}" if x["type"] == "game" else None},
              "xshop-order")


@route("POST", "v1/{lang}/xshop/order/checkout")
def xshop_checkout(req):
    pending = req.acct.get("_xshop", {}).get(int(req.body.get("requestId") or 0))
    if not pending:
        return error(400, "Order not found", "Please place the order again.")
    send_transfer_code(req.acct, pending)
    return ok(req, {"requestId": pending["requestId"]}, "xshop-checkout")


@route("POST", "v1/{lang}/xshop/order/confirm")
def xshop_confirm(req):
    a = req.acct
    pending = a.get("_xshop", {}).get(int(req.body.get("requestId") or 0))
    if not pending or "otp" not in pending or pending["exp"] < now():
        return error(400, "Code expired", "This code has expired. Please request a new one.")
    if not hmac.compare_digest(str(req.body.get("otp") or ""), pending["otp"]):
        return error(400, "Invalid code", "The code is not correct.")
    if a["balance"] < pending["price"]:
        return error(400, "Insufficient balance", "Your balance is too low for this item. Please top up.")
    del a["_xshop"][pending["requestId"]]
    a["balance"] -= pending["price"]
    voucher = XSHOP[pending["shopId"]]["type"] == "voucher"
    return ok(req, {"status": "Success", "itemName": pending["itemName"], "price": pending["price"],
                    "message": f"You bought {pending['itemName']}.",
                    "voucherCode": "-".join(secrets.token_hex(2).upper() for _ in range(4)) if voucher else None},
              "xshop-confirm")
# --- cinema ---
# CinemaApi: the settings (the VOD providers' tabs, the bottom bar, the titles a row shows), the cinema
# attribute (live TV's channels too) and one provider's rows (telenor-cinemas, ?vod=<provider>), a title by
# id, the stream link of a title or channel (a free one, or a paid one once its provider is subscribed; else
# the subscription popup), the Mahar subscription (a request answers 202 and sends a one-time code
# "OTP <number> <code>"; the code confirms it and takes the daily price from the main balance; a wrong
# code or too little balance is an error) and Big9's (Sone Lin) the same way. State: account["cinema"].

CINEMA_TITLES = [
    # id, title, provider, category, paid, episodes (ids of a series' single season)
    (501, "Golden Land", "mahar", "New releases", False, None),
    (502, "Rainy Season", "mahar", "New releases", True, None),
    (503, "Yangon Stories", "mahar", "Series", False, [5031, 5032]),
    (601, "Night Market", "big9", "Sone Lin picks", False, None),
    (602, "River Song", "big9", "Sone Lin picks", True, None),
]
LIVE_CHANNELS = [(701, "Myanmar News 24"), (702, "Golden Sports")]  # id, name: live TV's free channels
CINEMA_PRICE = {"mahar": 199.0, "big9": 299.0}
CINEMA_NAMES = {"mahar": "Mahar", "big9": "Sone Lin"}


def cinema_of(a):
    c = a.get("cinema")
    if c is None:
        c = a["cinema"] = {"mahar": False, "big9": False, "pending": {}}
    return c


def cinema_title(tid):
    for t in CINEMA_TITLES:
        if t[0] == tid or (t[5] and tid in t[5]):
            return t
    return None


def cinema_item(req, t, episode=None):
    tid, title, source, _, paid, episodes = t
    cid = episode or tid
    item = {"cinemaId": cid, "title": title if episode is None else f"{title}: episode {episodes.index(episode) + 1}",
            "description": f"{title}, on {CINEMA_NAMES[source]}.", "source": source, "playCount": 100 + cid % 97,
            "thumbImage": req.img(f"cinema-{cid}"), "bannerImage": req.img(f"cinema-banner-{cid}")}
    if episodes and episode is None:
        item["seasons"] = [{"seasonName": "Season 1", "items": [cinema_item(req, t, e) for e in episodes]}]
    return item


def cinema_rows(req, source):
    rows = []
    for t in CINEMA_TITLES:
        if t[2] != source:
            continue
        row = next((r for r in rows if r["categoryName"] == t[3]), None)
        if row is None:
            row = {"catId": len(rows) + 1, "categoryName": t[3], "image": req.img("cinema-category"), "items": []}
            rows.append(row)
        row["items"].append(cinema_item(req, t))
    return rows


def cinema_otp(req, pending):
    pending["otp"] = "".join(secrets.choice("0123456789") for _ in range(4))  # the code step takes 4 digits
    S.last_otp[req.acct["msisdn"]] = {"msisdn": req.acct["msisdn"], "otp": pending["otp"], "code": None,
                                      "expiresAt": now() + 300}
    print(f"OTP {req.acct['msisdn']} {pending['otp']}", flush=True)


@route("GET", "v1/{lang}/telenor-cinemas/settings")
def cinema_settings(req):
    # The bottom bar names the screens in the app's build: VOD and live TV.
    return ok(req, {"tabSettings": {"bottom": [{"isDefault": 1, "name": "VOD", "sort": 1, "tab": "VOD"},
                                               {"isDefault": 0, "name": "Live TV", "sort": 2, "tab": "liveTv"}],
                                    "VOD": [{"name": "Mahar", "isDefault": 1, "tab": "mahar"},
                                            {"name": "Sone Lin", "isDefault": 0, "tab": "big9"}]},
                    "listPageItemsLimit": 10, "big9SubscriptionEnable": 1, "faqCategoryName": "Cinema"},
              "telenor-cinemas-settings")


@route("GET", "v1/{lang}/telenor-cinemas")
def cinema_list(req):
    vod = req.q.get("vod")
    if vod:
        return ok(req, {"items": cinema_rows(req, vod), "cards": None}, "telenor-cinemas")
    channels = [{"cinemaId": cid, "title": name, "description": f"{name}, live.", "source": "mahar",
                 "thumbImage": req.img(f"live-{cid}"), "bannerImage": req.img(f"live-banner-{cid}")} for cid, name in LIVE_CHANNELS]
    return ok(req, {"liveTv": {"mytm": [{"catId": 1, "categoryName": "Channels", "items": channels}]}, "VOD": {"mahar": cinema_rows(req, "mahar"), "big9": cinema_rows(req, "big9"),
                                                    "viu": None, "shwestream": None},
                    "faqCategoryName": "Cinema", "sports": None, "shortVideo": None, "liveTvBanners": None},
              "telenor-cinemas")


@route("GET", "v1/{lang}/telenor-cinemas/subscription")
def cinema_subscription_status(req):
    on = cinema_of(req.acct)["mahar"]
    return ok(req, {"subscriptionSource": "mahar", "actionType": 0 if on else 1, "popupType": 1,
                    "subscriptionType": "daily", "expTime": "24 hours" if on else None,
                    "confirmPopup": ({"title": "Unsubscribe", "message": "End your Mahar subscription?"} if on else
                                     {"title": "Subscribe", "message": f"Subscribe to Mahar for {CINEMA_PRICE['mahar']:,.0f} Ks a day?"}),
                    "title": "Mahar subscription",
                    "message": ("You are subscribed to Mahar." if on else
                                f"Watch every Mahar title for {CINEMA_PRICE['mahar']:,.0f} Ks a day.")},
              "telenor-cinemas-subscription")


@route("GET", "v1/{lang}/telenor-cinemas/big9-subscription")
def cinema_big9_status(req):
    on = cinema_of(req.acct)["big9"]
    return ok(req, {"popupType": 1, "subscriptionSource": "big9", "actionType": 0 if on else 1,
                    "currentSubscription": "1" if on else None, "subscriptionType": "daily",
                    "subscriptionList": [{"id": "1", "title": "Daily", "price": f"{CINEMA_PRICE['big9']:,.0f} Ks", "type": "daily"}],
                    "title": "Sone Lin subscription",
                    "message": "You are subscribed to Sone Lin." if on else "Subscribe to watch every Sone Lin title."},
              "telenor-cinemas-big9-subscription")


@route("GET", "v1/{lang}/telenor-cinemas/{cinemaId}")
def cinema_by_id(req):
    cinema_id = req.path.rstrip("/").rsplit("/", 1)[-1]
    tid = int(cinema_id) if cinema_id.isdigit() else 0
    t = cinema_title(tid)
    if t is None:
        return error(404, "Not found", "This title is not available.")
    return ok(req, cinema_item(req, t, tid if tid != t[0] else None), "telenor-cinema")


@route("POST", "v1/{lang}/telenor-cinemas/link")
def cinema_link(req):
    b = req.body
    tid = b.get("episodeId") or b.get("cinemaId")
    if any(cid == tid for cid, _ in LIVE_CHANNELS):
        return ok(req, {"cinemaId": tid, "link": f"http://{req.host}/streams/live-{tid}.m3u8"}, "telenor-cinemas-link")
    t = cinema_title(tid)
    if t is None:
        return error(404, "Not found", "This title is not available.")
    source, paid = t[2], t[4]
    if paid and not cinema_of(req.acct)[source]:
        return ok(req, {"cinemaId": b.get("cinemaId"), "popupType": 1, "popupTitle": "Subscription required",
                        "popupMessage": f"Subscribe to {CINEMA_NAMES[source]} to watch {t[1]}.",
                        "actionType": 1, "subscriptionType": "daily"}, "telenor-cinemas-link")
    return ok(req, {"cinemaId": b.get("cinemaId"), "link": f"http://{req.host}/streams/{tid}.m3u8"}, "telenor-cinemas-link")


def cinema_confirm(req, source):
    """The one-time code of a pending subscription: a wrong code or too little balance is an error."""
    b, c = req.body, cinema_of(req.acct)
    pending = c["pending"].get(str(b.get("requestId")))
    if pending is None or pending["source"] != source or str(b.get("otp")) != pending["otp"]:
        return error(400, "Invalid code", "The code you entered is incorrect. Please try again.")
    price = CINEMA_PRICE[source]
    if req.acct["balance"] < price:
        return error(400, "Insufficient balance",
                     f"Your balance of {req.acct['balance']:,.0f} Ks is too low for {CINEMA_NAMES[source]} ({price:,.0f} Ks).")
    req.acct["balance"] -= price
    c["pending"].pop(str(b.get("requestId")))
    c[source] = True
    return None


def cinema_request(req, source):
    c = cinema_of(req.acct)
    rid = 7000 + len(c["pending"]) + secrets.randbelow(1000)
    pending = c["pending"][str(rid)] = {"source": source}
    cinema_otp(req, pending)
    return rid


@route("POST", "v1/{lang}/telenor-cinemas/subscription")
def cinema_subscription(req):
    b = req.body
    if b.get("otp"):
        err = cinema_confirm(req, "mahar")
        if err:
            return err
        return ok(req, {"title": "Success", "message": "You are now subscribed to Mahar."}, "telenor-cinemas-subscription")
    if b.get("actionType") == 0:
        cinema_of(req.acct)["mahar"] = False
        return ok(req, {"title": "Unsubscribed", "message": "Your Mahar subscription has ended."}, "telenor-cinemas-subscription")
    rid = cinema_request(req, "mahar")
    code, body = ok(req, {"cinemaId": b.get("cinemaId"), "requestId": rid, "requestType": "cinema_subscription",
                          "resendInterval": 60, "title": "Confirm your subscription",
                          "message": f"Enter the code sent to {req.acct['msisdn']}."}, "telenor-cinemas-subscription")
    return 202, body


@route("POST", "v1/{lang}/telenor-cinemas/resend-otp")
def cinema_resend_otp(req):
    pending = cinema_of(req.acct)["pending"].get(str(req.body.get("requestId")))
    if pending is None:
        return error(400, "Request expired", "Please subscribe again.")
    cinema_otp(req, pending)
    return ok(req, None, "telenor-cinemas-resend-otp")


@route("POST", "v1/{lang}/telenor-cinemas/big9-subscription")
def cinema_big9_subscription(req):
    if req.body.get("otp"):
        err = cinema_confirm(req, "big9")
        if err:
            return err
        return ok(req, {"title": "Success", "message": "You are now subscribed to Sone Lin."}, "telenor-cinemas-big9-subscription")
    rid = cinema_request(req, "big9")
    return ok(req, {"requestId": rid, "title": "Confirm your subscription",
                    "message": f"Enter the code sent to {req.acct['msisdn']}."}, "telenor-cinemas-big9-subscription")


@route("POST", "v1/{lang}/telenor-cinemas/big9-unsubscription")
def cinema_big9_unsubscribe(req):
    cinema_of(req.acct)["big9"] = False
    return ok(req, {"title": "Unsubscribed", "message": "Your Sone Lin subscription has ended."}, "telenor-cinemas-big9-unsubscription")


# --- caller tunes ---
# MyTuneApiService: the tune catalogue (dashboard, top list), the account's CRBT/RRBT services, buying a
# tune (the price, plus the CRBT activation fee while CRBT is off, comes off the main balance; a gift
# goes to giftTo's collection), the collection and its transactions, and the special callers (a
# caller's number is checked; a malformed one is an error), and the default configuration (the tunes
# every caller hears on CRBT, or the caller on RRBT: a bought tune joins CRBT's; crbt-rrbt-service sets a
# service's tunes from the collection while the service is on), and caller groups (named groups of
# numbers hearing chosen tunes of the collection). State: account["tunes"].

TUNES = [
    # id, title, artist, album, category, price, validity (days)
    ("T1001", "Shwe Yaung Nay", "Sai Sai Kham Leng", "Golden Days", "myanmar", 300.0, 30),
    ("T1002", "Moe Kaung Kin", "Chit Thu Wai", "Sky", "myanmar", 300.0, 30),
    ("T1003", "Sunrise Melody", "The Northern Band", "Morning", "english", 500.0, 30),
    ("T1004", "Yangon Nights", "Bobby Soxer", "City Lights", "myanmar", 250.0, 15),
    ("T1005", "Blue Horizon", "Ocean Drive", "Waves", "english", 500.0, 30),
]
CRBT_FEE = 99.0


def tune_song(req, t):
    tid, title, artist, album, category, price, days = t
    return {"id": tid, "songTitle": title, "artistName": artist, "albumName": album, "category": category,
            "image": req.img("tune-" + tid), "tuneUrl": f"http://{req.host}/tunes/{tid}.mp3",
            "price": {"amount": price, "unit": "Ks"}, "crbtPrice": {"amount": CRBT_FEE, "unit": "Ks"},
            "validity": str(days), "validityUnit": "Days"}


def tunes_of(a):
    t = a.get("tunes")
    if t is None:
        t = a["tunes"] = {"crbt": 0, "rrbt": 0, "collection": [], "special": [], "groups": [], "transactions": [],
                          "default": {"crbt": [], "rrbt": []}}
    return t


def tune_by_id(tid):
    return next((t for t in TUNES if t[0] == str(tid)), None)


def tune_service(name, status, validity):
    on = status == 1
    return {"msg": f"{name} is {'on' if on else 'off'}.", "status": status, "validity": validity if on else None,
            "promptMessage": f"Turn {name} {'off' if on else 'on'}?"}


@route("GET", "v1/{lang}/mytunes/dashboard")
def mytunes_dashboard(req):
    cats = [{"label": "Myanmar", "name": "myanmar", "colorCode": "#FF1E88E5", "subCategories": []},
            {"label": "English", "name": "english", "colorCode": "#FF43A047", "subCategories": []},
            {"label": "Artists", "name": "artists", "colorCode": "#FFFB8C00",
             "subCategories": [{"label": t[2], "name": t[2].lower()} for t in TUNES[:3]]}]
    return ok(req, {"cards": [], "recommendedSongs": [tune_song(req, t) for t in TUNES[2:]], "categories": cats},
              "mytunes-dashboard")


@route("GET", "v1/{lang}/mytunes/top-list")
def mytunes_top_list(req):
    artists = [{"label": t[2], "name": t[2], "image": req.img("artist-" + t[0])} for t in TUNES[:3]]
    return ok(req, {"topArtists": artists, "topSongs": [tune_song(req, t) for t in TUNES[:3]]}, "mytunes-top-list")


@route("GET", "v1/{lang}/mytunes/tunes-for-you")
def mytunes_tunes_for_you(req):
    return ok(req, [tune_song(req, t) for t in TUNES[1:4]], "mytunes-tunes-for-you")


@route("GET", "v1/{lang}/mytunes/search")
def mytunes_search(req):
    # category "search": the text matches a tune's title, artist or album; else the tunes of that category
    cat, text, page = req.q.get("category") or "search", (req.q.get("search") or "").lower(), int(req.q.get("page") or 1)
    if cat == "search":
        found = [t for t in TUNES if text and any(text in f.lower() for f in t[1:4])]
    else:
        found = [t for t in TUNES if text in (t[3].lower(), t[4], t[2].lower())]
    size = 8
    part = found[(page - 1) * size:page * size]
    return ok(req, {"searched": req.q.get("search"), "page": page if len(found) > page * size else None,
                    "tunes": [tune_song(req, t) for t in part]}, "mytunes-search")


@route("GET", "v1/{lang}/mytunes/service-status")
def mytunes_service_status(req):
    t = tunes_of(req.acct)
    return ok(req, {"crbt": tune_service("CRBT", t["crbt"], "30 Days"), "rrbt": tune_service("RRBT", t["rrbt"], "30 Days")},
              "mytunes-service-status")


@route("POST", "v1/{lang}/mytunes/service-status/update")
def mytunes_service_update(req):
    kind = str(req.body.get("type") or "").lower()
    if kind not in ("crbt", "rrbt"):
        return error(400, "Unknown service", "This service is not available.")
    tunes_of(req.acct)[kind] = 1 if flag(req.body.get("status")) else 0
    state = "on" if tunes_of(req.acct)[kind] else "off"
    return ok(req, {"title": "Successful", "message": f"{kind.upper()} is now {state}."}, "mytunes-service-status")


@route("POST", "v1/{lang}/mytunes/buy")
def mytunes_buy(req):
    b, buyer = req.body, req.acct
    t = tune_by_id(b.get("id"))
    if t is None:
        return error(400, "Tune not found", "This tune is no longer available.")
    to = None
    if b.get("giftTo"):
        to = normalise_msisdn(b.get("giftTo"))
        if to is None:
            return error(400, "Invalid number", "Please enter a valid mobile number.")
    owner = account(to) if to else buyer
    mine = tunes_of(owner)
    price = t[5] + (CRBT_FEE if not mine["crbt"] else 0.0)
    if buyer["balance"] < price:
        return error(400, "Insufficient balance",
                     f"Your balance of {buyer['balance']:,.0f} Ks is too low for {t[1]} ({price:,.0f} Ks).")
    buyer["balance"] -= price
    mine["crbt"] = 1
    if t[0] not in mine["collection"]:
        mine["collection"].append(t[0])
        mine["default"]["crbt"].append(t[0])
    tunes_of(buyer)["transactions"].append({"title": t[1] + (f" (gift to {to})" if to else ""), "amount": f"{price:,.0f} Ks",
                                            "createdDate": time.strftime("%Y-%m-%d"), "expiredDate": None,
                                            "channel": "ATOM"})
    msg = f"{t[1]} was sent to {to}." if to else f"{t[1]} is now your caller tune."
    return ok(req, {"title": "Purchase successful", "message": msg}, "mytunes-buy")


@route("GET", "v1/{lang}/mytunes/song-collection")
def mytunes_collection(req):
    return ok(req, [tune_song(req, tune_by_id(i)) for i in tunes_of(req.acct)["collection"]], "mytunes-collection")


@route("POST", "v1/{lang}/mytunes/delete")
def mytunes_delete(req):
    t, tid = tunes_of(req.acct), str(req.body.get("id"))
    if req.body.get("type") == "group":
        t["groups"] = [g for g in t["groups"] if g["groupId"] != tid]
        return ok(req, {"title": "Deleted", "message": "The caller group was deleted."}, "mytunes-delete")
    if tid not in t["collection"]:
        return error(400, "Tune not found", "This tune is not in your collection.")
    t["collection"].remove(tid)
    t["special"] = [c for c in t["special"] if c["id"] != tid]
    t["default"] = {k: [i for i in v if i != tid] for k, v in t["default"].items()}
    return ok(req, {"title": "Deleted", "message": f"{tune_by_id(tid)[1]} was removed from your collection."}, "mytunes-delete")


@route("GET", "v1/{lang}/mytunes/transactions")
def mytunes_transactions(req):
    return ok(req, {"transactions": list(reversed(tunes_of(req.acct)["transactions"]))}, "mytunes-transactions")


@route("GET", "v2/{lang}/mytunes/account-services")
def mytunes_account_services(req):
    t = tunes_of(req.acct)
    crbt, rrbt = ([tune_song(req, tune_by_id(i)) for i in t["default"][k]] for k in ("crbt", "rrbt"))
    special = [{"id": c["id"], "songTitle": tune_by_id(c["id"])[1], "msisdn": c["msisdn"]} for c in t["special"]]
    groups = [dict(g, tuneList=[tune_song(req, tune_by_id(i)) for i in g["tuneList"]]) for g in t["groups"]]
    return ok(req, {"crbt": crbt, "rrbt": rrbt, "groupCaller": groups, "specialCaller": special}, "mytunes-account")


@route("POST", "v1/{lang}/mytunes/crbt-rrbt-service")
def mytunes_default_config(req):
    b, t = req.body, tunes_of(req.acct)
    kind = str(b.get("serviceType") or "").lower()
    if kind not in ("crbt", "rrbt"):
        return error(400, "Unknown service", "This service is not available.")
    if not t[kind]:
        return error(400, f"{kind.upper()} is off", f"Turn {kind.upper()} on before setting its tunes.")
    ids = [str(i) for i in b.get("updatedToneIds") or []]
    if any(i not in t["collection"] for i in ids):
        return error(400, "Tune not found", "Buy this tune before setting it as your default tune.")
    t["default"][kind] = ids
    return ok(req, {"title": "Default configuration saved",
                    "message": f"{kind.upper()} plays {', '.join(tune_by_id(i)[1] for i in ids) or 'no tune'}."},
              "mytunes-default-config")


@route("POST", "v1/{lang}/mytunes/special-caller")
def mytunes_special_caller(req):
    b, t = req.body, tunes_of(req.acct)
    action, tid = str(b.get("action") or "").upper(), str(b.get("toneId"))
    caller = normalise_msisdn(b.get("msisdn"))
    if caller is None:
        return error(400, "Invalid number", "Please enter a valid mobile number for the special caller.")
    local = "0" + caller[2:]
    if tid not in t["collection"]:
        return error(400, "Tune not found", "Buy this tune before setting it for a caller.")
    if action == "CREATE":
        if not any(c["msisdn"] == local for c in t["special"]):
            t["special"].append({"id": tid, "msisdn": local})
        return ok(req, {"title": "Special caller added", "message": f"{local} will hear {tune_by_id(tid)[1]}."}, "mytunes-special-caller")
    if action == "UPDATE":
        new = str(b.get("updatedToneId"))
        for c in t["special"]:
            if c["msisdn"] == local and c["id"] == tid and new in t["collection"]:
                c["id"] = new
        return ok(req, {"title": "Special caller updated", "message": f"{local}'s tune was changed."}, "mytunes-special-caller")
    if action == "DELETE":
        t["special"] = [c for c in t["special"] if not (c["msisdn"] == local and c["id"] == tid)]
        return ok(req, {"title": "Special caller removed", "message": f"{local} will hear your default tune."}, "mytunes-special-caller")
    return error(400, "Unknown action", "This action is not available.")


@route("POST", "v1/{lang}/mytunes/caller-group")
def mytunes_caller_group(req):
    return save_caller_group(req, None)


@route("PATCH", "v1/{lang}/mytunes/caller-group")
def mytunes_caller_group_update(req):
    return save_caller_group(req, str(req.body.get("id")))


def save_caller_group(req, gid):
    """A caller group: its name, members' numbers (each checked) and tunes from the collection; kept
    with the tune ids, listed by account-services with the tunes."""
    b, t = req.body, tunes_of(req.acct)
    name = str(b.get("name") or "").strip()
    members = [normalise_msisdn(m.get("msisdn")) for m in b.get("memberList") or []]
    ids = [str(i) for i in b.get("tuneList") or []]
    if not name or not members or not ids:
        return error(400, "Incomplete group", "A caller group needs a name, a member and a tune.")
    if None in members:
        return error(400, "Invalid number", "Please enter a valid mobile number for every member.")
    if any(i not in t["collection"] for i in ids):
        return error(400, "Tune not found", "Buy this tune before setting it for a caller group.")
    group = {"groupId": gid, "groupName": name, "memberList": [{"msisdn": "0" + m[2:]} for m in members], "tuneList": ids}
    if gid is None:
        group["groupId"] = str(max([int(g["groupId"]) for g in t["groups"]] or [0]) + 1)
        t["groups"].append(group)
        return ok(req, {"title": "Caller group saved", "message": f"{name}'s members will hear your tune."}, "mytunes-caller-group")
    if not any(g["groupId"] == gid for g in t["groups"]):
        return error(400, "Group not found", "This caller group does not exist.")
    t["groups"] = [group if g["groupId"] == gid else g for g in t["groups"]]
    return ok(req, {"title": "Caller group updated", "message": f"{name} was changed."}, "mytunes-caller-group")


# --- associate programme ---
# A number's associate record (account's "associate"): None until it registers; then state "mpin"
# (the default MPIN sent by SMS, printed as "MPIN <number> <code>", must be changed) and "active"
# once changed. The wallet is the associate's balance; a recharge moves it to a customer's main
# balance. The account's "associateAllowed" (default true, settable with /_stub/account) is the
# profile's is_allowed. A pack sale (sell-pack/buy) pays the pack from the wallet and adds it to the
# customer's packs; the history keeps recharges and sales (a sale's entry names its "pack").

ASSOC_LOCATIONS = {"Yangon": ["Kamayut", "Sanchaung", "Hlaing"], "Mandalay": ["Chanayethazan", "Mahaaungmye"]}


def assoc_error(code, message):
    """The associate bodies' own error shape (ApiResponse.errors.message is a plain text)."""
    return code, {"status": "error", "errors": {"message": message}}


def assoc_of(a):
    return a.get("associate")


def new_mpin(msisdn):
    code = f"{secrets.randbelow(10000):04d}"
    print(f"MPIN {msisdn} {code}", flush=True)
    return code


@route("GET", "v1/{lang}/associate/profile")
def assoc_profile(req):
    a, r = req.acct, assoc_of(req.acct)
    attr = {"account_id": a["userId"], "name": r["name"] if r else a["name"], "email": r["email"] if r else a["email"],
            "location": r and r["location"], "township": r and r["township"], "status": 1 if r else 0,
            "msisdn": a["msisdn"], "state": r["state"] if r else "registration", "profile_picture": None,
            "is_allowed": bool(a.get("associateAllowed", True)), "has_load_balance": bool(r and r["wallet"] > 0),
            "lifecycle_status": "normal", "warning_message": None, "getCardsReDesign": []}
    return ok(req, attr, "associate-profile")


@route("GET", "v1/{lang}/associate/settings")
def assoc_settings(req):
    commissions = [{"amount": x, "discount": 0, "earning": x // 20, "earning_type": "upfront", "points": 0}
                   for x in (1000, 3000, 5000)]
    attr = {"upfront_commissions": commissions, "instant_commissions": [],
            "locations": ASSOC_LOCATIONS,
            "terms": "<h3>ATOM Associate terms</h3><p>Sell top-ups and packs to customers and earn a commission.</p>",
            "join_message": "Become an ATOM Associate: sell top-ups and packs and earn a commission on each sale.",
            "join_image": f"http://{req.host}/img/associate-join.png",
            "registration_image": f"http://{req.host}/img/associate-register.png",
            "reset_mpin_contact": "09790000000"}
    return ok(req, attr, "associate-settings")


@route("POST", "v1/{lang}/associate/auth/register")
def assoc_register(req):
    a, b = req.acct, req.body
    if assoc_of(a):
        return error(400, "Already registered", "This number is already an ATOM associate.")
    if not a.get("associateAllowed", True):
        return error(403, "Not allowed", "This number cannot join the associate programme.")
    if normalise_msisdn(b.get("msisdn")) != normalise_msisdn(a["msisdn"]):
        return error(400, "Wrong number", "Register with the number you are signed in with.")
    if b.get("township") not in ASSOC_LOCATIONS.get(b.get("location"), []):
        return error(400, "Location required", "Please choose your location and township.")
    a["associate"] = {"name": b.get("name"), "email": b.get("email") or "", "location": b.get("location"),
                      "township": b.get("township"), "state": "mpin", "mpin": new_mpin(a["msisdn"]),
                      "wallet": 0, "earnings": 0, "transactions": 0, "history": [], "otp": {}}
    return ok(req, {"title": "Welcome, ATOM Associate",
                    "message": "Your registration is accepted. Your default MPIN was sent to you by SMS."},
              "associate-register")


@route("GET", "v1/{lang}/associate/balance")
def assoc_balance(req):
    r = assoc_of(req.acct) or {"wallet": 0, "earnings": 0, "transactions": 0}
    return ok(req, {"balance": r["wallet"], "earnings": r["earnings"], "transactions": r["transactions"],
                    "updated_at": time.strftime("%Y-%m-%d"), "my_income": assoc_income(r)}, "associate-balance")


def assoc_income(r):
    return {"items": [{"earning": float(r["earnings"]), "earning_type": "Commission", "unit": "Ks"}],
            "transaction_info": f"{r['transactions']} transactions this month"}


@route("GET", "v1/{lang}/associate/history")
def assoc_history(req):
    """The income history: one tab of the recharges and pack sales made (newest first), with the income card."""
    r = assoc_of(req.acct) or {"earnings": 0, "transactions": 0, "history": []}
    items = [{"id": i + 1, "type": "sell_pack" if h.get("pack") else "recharge",
              "title": f"{h['pack']} to {h['msisdn']}" if h.get("pack") else f"Top-up to {h['msisdn']}",
              "desc": f"{h['amount']:,} Ks, {h['date']}", "earning": f"{h['amount'] // 20:,} Ks",
              "earning_type": "Commission"} for i, h in reversed(list(enumerate(r["history"])))]
    tabs = [{"category_id": "recharge", "category_name": "Recharge", "items": items}] if items else []
    return ok(req, {"history": tabs, "my_income": assoc_income(r)}, "associate-history")


@route("GET", "v1/{lang}/associate/recharge/history")
def assoc_recharge_history(req):
    """The e-load recharge history: the recharges made, newest first, downloadable once there is one."""
    r = assoc_of(req.acct) or {"history": []}
    items = [{"amount": h["amount"], "earning": h["amount"] // 20, "recharge_msisdn": h["msisdn"],
              "updated_at": h["date"]} for h in reversed(r["history"]) if not h.get("pack")]
    return ok(req, {"history": items, "showDownloadButton": 1 if items else 0}, "associate-recharge-history")


@route("GET", "v1/{lang}/associate/recharge/history-download")
def assoc_recharge_history_download(req):
    """The e-load recharge history as a PDF file: the associate's recharges, newest first."""
    r = assoc_of(req.acct) or {"history": []}
    lines = [f"E-load recharge history of {req.acct['msisdn']}"] + [
        f"{h['date']}  {h['msisdn']}  {h['amount']:,} Ks  (earning {h['amount'] // 20:,} Ks)"
        for h in reversed(r["history"]) if not h.get("pack")]
    return 200, pdf(lines)


def pdf(lines):
    """A one-page PDF that shows the lines of text."""
    esc = lambda t: t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    text = "BT /F1 11 Tf 14 TL 40 800 Td " + " ".join(f"({esc(t)}) '" for t in lines) + " ET"
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            f"<< /Length {len(text)} >>\nstream\n{text}\nendstream"]
    out, offsets = "%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += f"{i} 0 obj\n{o}\nendobj\n"
    xref = len(out)
    out += f"xref\n0 {len(objs) + 1}\n0000000000 65535 f \n" + "".join(f"{o:010d} 00000 n \n" for o in offsets)
    return (out + f"trailer\n<< /Size {len(objs) + 1} /Root 1 0 R >>\nstartxref\n{xref}\n%%EOF\n").encode("latin-1")


@route("POST", "v1/{lang}/associate/set-mpin")
def assoc_set_mpin(req):
    r, mpin = assoc_of(req.acct), str(req.body.get("mpin") or "")
    if not r or not re.fullmatch(r"\d{4}", mpin):
        return 400, {"status": "error", "message": "Please enter a 4-digit MPIN.", "errors": {"message": "Please enter a 4-digit MPIN."}}
    r["mpin"], r["state"] = mpin, "active"
    return 200, {"status": "success", "message": "Your MPIN is set.", "errors": None}


@route("POST", "v1/{lang}/associate/change-mpin/send-otp")
def assoc_change_mpin_otp(req):
    r = assoc_of(req.acct)
    if not r:
        return error(400, "Not an associate", "Register as an associate first.")
    rid, code = secrets.token_hex(8), f"{secrets.randbelow(10000):04d}"
    r["otp"] = {"requestId": rid, "otp": code, "verified": False}
    print(f"OTP {req.acct['msisdn']} {code}", flush=True)
    return ok(req, {"requestId": rid}, "associate-otp")


@route("POST", "v1/{lang}/associate/change-mpin/verify-otp")
def assoc_change_mpin_verify(req):
    r, b = assoc_of(req.acct), req.body
    o = (r or {}).get("otp") or {}
    if not o or b.get("requestId") != o.get("requestId") or b.get("otp") != o.get("otp"):
        return 400, {"status": "error", "message": None, "errors": {"message": "The OTP is wrong."}}
    o["verified"] = True
    return 200, {"status": "success", "message": "OTP verified.", "errors": None}


@route("POST", "v1/{lang}/associate/change-mpin/change-mpin")
def assoc_change_mpin(req):
    r, b = assoc_of(req.acct), req.body
    if not r:
        return assoc_error(400, "Register as an associate first.")
    o = r.get("otp") or {}
    by_otp = b.get("requestId") and b.get("requestId") == o.get("requestId") and o.get("verified")
    if not by_otp and b.get("current_mpin") != r["mpin"]:
        return assoc_error(400, "The current MPIN is wrong.")
    if not re.fullmatch(r"\d{4}", str(b.get("new_mpin") or "")):
        return assoc_error(400, "The new MPIN must be 4 digits.")
    first = r["state"] == "mpin"
    r["mpin"], r["state"], r["otp"] = b["new_mpin"], "active", {}
    return ok(req, {"is_first": first}, "associate-change-mpin")


@route("GET", "v1/{lang}/associate/mpin/reset")
def assoc_reset_mpin(req):
    r = assoc_of(req.acct)
    if not r:
        return error(400, "Not an associate", "Register as an associate first.")
    r["mpin"], r["state"] = new_mpin(req.acct["msisdn"]), "mpin"
    return ok(req, {"title": "MPIN reset", "message": "A new default MPIN was sent to you by SMS."}, "associate-reset")


@route("POST", "v1/{lang}/associate/recharge/amount")
def assoc_recharge(req):
    r, b = assoc_of(req.acct), req.body
    if not r:
        return error(400, "Not an associate", "Register as an associate first.")
    if str(b.get("mpin")) != r["mpin"]:
        return error(400, "Wrong MPIN", "The MPIN you entered is wrong.")
    to, amount = normalise_msisdn(b.get("recharge_msisdn")), int(b.get("amount") or 0)
    if to is None:
        return error(400, "Invalid number", "Please enter a valid mobile number.")
    if amount <= 0 or amount > r["wallet"]:
        return error(400, "Insufficient balance", "Your associate balance is too low for this recharge.")
    r["wallet"] -= amount
    r["earnings"] += amount // 20
    r["transactions"] += 1
    account(to)["balance"] += amount
    r["history"].append({"msisdn": to, "amount": amount, "date": time.strftime("%Y-%m-%d")})
    return ok(req, {"requestId": None, "status": "success", "title": "Recharge successful",
                    "faultCode": None, "transaction_id": len(r["history"]),
                    "message": f"{amount:,} Ks was added to {to}."}, "associate-recharge")


def assoc_sell_pack(p):
    """A catalogue pack as the associate sells it (AssociateSellPack): its price and 5% commission."""
    return {"id": p["id"], "title": p["offerName"], "type": p["offerType"], "amount": p["offerPrice"],
            "amount_unit": "Ks", "earning": p["offerPrice"] // 20, "earning_type": "Ks",
            "validity_text": f"{p['offerValidity']} days", "lms_point": 0}


@route("GET", "v1/{lang}/associate/sell-pack/list")
def assoc_sell_pack_list(req):
    """The packs an associate sells: the shop's catalogue, one tab a pack type."""
    tabs = [{"category_id": kind, "category_name": kind.title(), "isDefault": int(k == 0),
             "items": [assoc_sell_pack(p) for p in SHOP_PACKS if p["offerType"] == kind]}
            for k, kind in enumerate(["data", "voice", "sms"])]
    return ok(req, tabs, "associate-sell-packs")


@route("POST", "v1/{lang}/associate/sell-pack/buy")
def assoc_sell_pack_buy(req):
    """A pack sold to a customer: the wallet pays its price, the customer gets the pack, the
    associate the commission; the sale joins the history (its "pack")."""
    r, b = assoc_of(req.acct), req.body
    if not r:
        return error(400, "Not an associate", "Register as an associate first.")
    if str(b.get("mpin")) != r["mpin"]:
        return error(400, "Wrong MPIN", "The MPIN you entered is wrong.")
    p = next((p for p in SHOP_PACKS if str(b.get("id")) == str(p["id"])), None)
    if p is None:
        return error(400, "Pack not found", "This pack is no longer available.")
    to = normalise_msisdn(b.get("msisdn"))
    if to is None:
        return error(400, "Invalid number", "Please enter a valid mobile number.")
    price = int(p["offerPrice"])
    if price > r["wallet"]:
        return error(400, "Insufficient balance", "Your associate balance is too low for this pack.")
    r["wallet"] -= price
    r["earnings"] += price // 20
    r["transactions"] += 1
    add_pack(account(to), p)
    r["history"].append({"msisdn": local_number(to), "amount": price, "date": time.strftime("%Y-%m-%d"),
                         "pack": p["offerName"]})
    return ok(req, {"title": "Pack sold", "message": f"{p['offerName']} was sent to {local_number(to)}."},
              "associate-sell-pack")


# Loading the wallet: the amount and payment method ask for a load (its requestId), send-otp sends its
# code (printed as "OTP <number> <code>", kept in the record's "load"), verify-otp answers the T Pay
# invoice the gateway is asked to pay. The invoice is marked "wallet": once the gateway's payment is
# paid, the route below credits the associate's wallet instead of the number's main balance.
@route("POST", "v1/{lang}/associate/balance/load/amount")
def assoc_load_amount(req):
    r, b = assoc_of(req.acct), req.body
    if not r:
        return assoc_error(400, "Register as an associate first.")
    amount = b.get("amount")
    if not isinstance(amount, int) or amount <= 0:
        return assoc_error(400, "Please enter the amount to load.")
    r["load"] = {"requestId": secrets.token_hex(8), "amount": amount, "method": b.get("payment_method")}
    return ok(req, {"requestId": r["load"]["requestId"], "status": "pending", "title": None, "faultCode": None,
                    "transaction_id": None, "message": None}, "associate-load")


@route("POST", "v1/{lang}/associate/balance/load/send-otp")
def assoc_load_otp(req):
    load = (assoc_of(req.acct) or {}).get("load")
    if not load or req.body.get("requestId") != load["requestId"]:
        return assoc_error(400, "Please start the balance load again.")
    load["otp"] = f"{secrets.randbelow(10000):04d}"
    print(f"OTP {req.acct['msisdn']} {load['otp']}", flush=True)
    return ok(req, {"requestId": load["requestId"]}, "associate-otp")


@route("POST", "v1/{lang}/associate/balance/load/verify-otp")
def assoc_load_verify(req):
    load, b = (assoc_of(req.acct) or {}).get("load") or {}, req.body
    if not load.get("otp") or b.get("requestId") != load["requestId"] or b.get("otp") != load["otp"]:
        return assoc_error(400, "The OTP is wrong.")
    book = tpay_book()
    code = f"TP{100000 + len(book['invoices'])}"
    number = "0" + req.acct["msisdn"][2:]
    invoice = {"transactionCode": code, "amount": load["amount"], "description": "Associate balance load",
               "msisdn": number, "eloadMsisdn": number, "eloadAmount": load["amount"], "eloadType": 1,
               "ref1": str(req.acct["userId"]), "ref2": "", "ref3": "", "ref4": ""}
    book["invoices"][code] = dict(invoice, payer=req.acct["msisdn"], target=req.acct["msisdn"], paid=False, wallet=True)
    load.pop("otp")
    return ok(req, invoice, "tpay-invoice")


@route("GET", "tpay-gateway/sdk/request", auth=False, bare=True)
def assoc_load_paid(req):
    """A wallet load's payment as the gateway's page reads it; other payments go to tpay_request."""
    d = json.loads(base64.b64decode((req.q.get("d") or "").replace(" ", "+")) or b"{}")
    book = tpay_book()
    invoice = book["invoices"].get(d.get("transactionCode"))
    if invoice is None or not invoice.get("wallet") or not book["paid"]:
        return tpay_request(req)
    if not invoice["paid"]:
        invoice["paid"] = True
        assoc_of(account(invoice["payer"]))["wallet"] += invoice["amount"]
    return 200, {"invoiceNo": invoice["transactionCode"], "amount": invoice["amount"], "status": "A",
                 "message": "Payment successful."}


ROUTES.insert(0, ROUTES.pop())  # looked at before the gateway's own sdk/request


# ---------------------------------------------------------------- /_stub/ control API

def stub(req, name):
    b = req.body
    if name == "tpay-paid" and req.method == "POST":
        tpay_book()["paid"] = bool(b.get("paid"))
        return 200, {"paid": tpay_book()["paid"]}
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

def read_multipart(raw, ctype):
    """A multipart/form-data body as {name: text} for text parts and {name: {filename, type, size}} for files."""
    boundary = re.search(r'boundary="?([^";]+)', ctype).group(1).encode()
    out = {}
    for part in raw.split(b"--" + boundary)[1:]:
        head, _, data = part.partition(b"\r\n\r\n")
        if not _:
            continue
        data = data[:-2] if data.endswith(b"\r\n") else data
        head = head.decode("utf-8", "replace")
        name = re.search(r'name="([^"]*)"', head)
        if not name:
            continue
        filename = re.search(r'filename="([^"]*)"', head)
        if filename:
            ptype = re.search(r"Content-Type:\s*(\S+)", head, re.I)
            out[name.group(1)] = {"filename": filename.group(1), "type": ptype.group(1) if ptype else "", "size": len(data)}
        else:
            out[name.group(1)] = data.decode("utf-8", "replace")
    return out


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
        self.raw_body = raw  # as sent (the referral's Checksum is over these bytes)
        if not raw:
            return {}
        ctype = self.headers.get("Content-Type") or ""
        if ctype.startswith("multipart/form-data"):
            return read_multipart(raw, ctype)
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
        if isinstance(out, bytes) and out.startswith(b"%PDF"):
            ctype = "application/pdf"
        if isinstance(out, str):
            ctype, out = "text/html; charset=utf-8", out.encode()
        print(f"{method} {self.path} {code}" + (f" X-Signature={sig[:16]}..." if sig else ""), flush=True)
        self.send(code, out, ctype)

    def dispatch(self, method, path, query, body):
        if path.startswith("/img/") and path.endswith(".png"):
            return 200, png(path[5:-4])
        if path.startswith("/pages/"):  # a web page for the in-app browser (the FAQ's, a card's)
            name = html.escape(path[len("/pages/"):])
            return 200, f"<html><body><h1>{name}</h1><p>Page {name} of the stand-in backend.</p></body></html>"
        if path.startswith("/_stub/"):
            return stub(Req(self, method, path, query, body, "en"), path[len("/_stub/"):].strip("/"))
        prefixed = path.startswith("/api/")
        rel = path[len("/api/"):] if prefixed else path.lstrip("/")
        for m, rx, fn, auth, bare in ROUTES:
            match = rx.match(rel)
            if not match or m != method or not (prefixed or bare):
                continue
            req = Req(self, method, path, query, body, match.groupdict().get("lang"))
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
