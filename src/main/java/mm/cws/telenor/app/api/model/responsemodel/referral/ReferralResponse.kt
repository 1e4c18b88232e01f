package mm.cws.telenor.app.api.model.responsemodel.referral
