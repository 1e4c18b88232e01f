package mm.cws.telenor.app.api.model.responsemodel.topup
