/*
 * Converts data-layer and remote response models into domain entities, with one extension function
 * per source type and list versions that apply the same mapping to each element. The single-object
 * mappers build on each other. toAccountData calls toAccountAddress and toServiceDataList,
 * toAccountService calls the params and merchant mappers, and toRateDataItem, toIssue, the counter
 * mappers and the FAQ mappers call list helpers for their nested collections. No state is shared,
 * and every call builds new objects from its receiver. Where a source field is nullable, most
 * mappers put in a fixed default such as an empty string, zero, false or an empty list. Amounts
 * become display strings only through formatAmount, which toMerchantServices uses.
 */
package ru.mirefen.mobile.appatomnew.data.mapper

import ru.mirefen.mobile.appatomnew.data.models.AccountDto
import ru.mirefen.mobile.appatomnew.data.models.AccountPersonalisationDto
import ru.mirefen.mobile.appatomnew.data.models.AccountServiceDto
import ru.mirefen.mobile.appatomnew.data.models.LsFullAddressInfoDto
import ru.mirefen.mobile.appatomnew.data.models.LsListDto
import ru.mirefen.mobile.appatomnew.data.models.MerchantDto
import ru.mirefen.mobile.appatomnew.data.models.NotificationContentDto
import ru.mirefen.mobile.appatomnew.data.models.NotificationParamDto
import ru.mirefen.mobile.appatomnew.data.models.NotificationStatusDto
import ru.mirefen.mobile.appatomnew.data.models.ProfileDto
import ru.mirefen.mobile.appatomnew.data.models.SDataDto
import ru.mirefen.mobile.appatomnew.data.models.ServiceDto
import ru.mirefen.mobile.appatomnew.data.models.ServiceParamsDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Branch
import ru.mirefen.mobile.appatomnew.data.remote.model.BranchDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.data.remote.model.Faq
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.data.remote.model.PollsDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Record
import ru.mirefen.mobile.appatomnew.data.remote.model.RecordThemeDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.data.remote.model.UrlResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.WebLinkResponse
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.PaymentsHistory
import ru.mirefen.mobile.appatomnew.domain.entity.AccountAddressData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountListItem
import ru.mirefen.mobile.appatomnew.domain.entity.AccountMerchant
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData
import ru.mirefen.mobile.appatomnew.domain.entity.AccountService
import ru.mirefen.mobile.appatomnew.domain.entity.AccountServiceParams
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleContainer
import ru.mirefen.mobile.appatomnew.domain.entity.BranchScheduleItem
import ru.mirefen.mobile.appatomnew.domain.entity.CRData
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.CounterValuePeriod
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationUsls
import ru.mirefen.mobile.appatomnew.domain.entity.FaqCategory
import ru.mirefen.mobile.appatomnew.domain.entity.FaqSubcategory
import ru.mirefen.mobile.appatomnew.domain.entity.Issue
import ru.mirefen.mobile.appatomnew.domain.entity.IssueFile
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantService
import ru.mirefen.mobile.appatomnew.domain.entity.NotificationContent
import ru.mirefen.mobile.appatomnew.domain.entity.NotificationData
import ru.mirefen.mobile.appatomnew.domain.entity.NotificationParam
import ru.mirefen.mobile.appatomnew.domain.entity.PayAppMerchantItem
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentPageData
import ru.mirefen.mobile.appatomnew.domain.entity.PollsData
import ru.mirefen.mobile.appatomnew.domain.entity.Profile
import ru.mirefen.mobile.appatomnew.domain.entity.QuestionTheme
import ru.mirefen.mobile.appatomnew.domain.entity.Rate
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItem
import ru.mirefen.mobile.appatomnew.domain.entity.ReceiptDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordHistoryItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordThemeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentStatusData
import ru.mirefen.mobile.appatomnew.domain.entity.SBPData
import ru.mirefen.mobile.appatomnew.domain.entity.SData
import ru.mirefen.mobile.appatomnew.domain.entity.SberPayData
import ru.mirefen.mobile.appatomnew.domain.entity.SberPayExternalParams
import ru.mirefen.mobile.appatomnew.domain.entity.ServiceData
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.entity.UrlData
import ru.mirefen.mobile.appatomnew.domain.ext.formatIsoToDotDate

/**
 * content and param are nullable. A null source stays null in NotificationData; otherwise it is
 * converted by the mappers below. The other four fields are copied as they are.
 */
fun NotificationStatusDto.toNotificationData(): NotificationData {
    return NotificationData(
        stackId = stackId,
        code = code,
        title = title,
        notificationAutoSend = notificationAutoSend,
        content = content?.toNotificationContent(),
        param = param?.toNotificationParam()
    )
}

fun NotificationParamDto.toNotificationParam(): NotificationParam {
    return NotificationParam(
        ls = ls,
        amount = amount
    )
}

fun NotificationContentDto.toNotificationContent(): NotificationContent {
    return NotificationContent(
        header = header,
        body = body,
        footer = footer
    )
}

/**
 * Builds the short list entry, and any null id, number, name or mainLs becomes an empty string.
 * accountNumber comes from billingObjectNumber here, while toAccountData fills accountNumber from
 * ls, so the two mappers can show different numbers for the same AccountDto.
 */
fun AccountDto.toAccountListItem(): AccountListItem {
    return AccountListItem(
        id = billingObjectId ?: "",
        accountNumber = billingObjectNumber ?: "",
        accountName = lsName ?: "",
        mainLs = mainLs ?: ""
    )
}

/**
 * externalParams is converted without a null check, so it must be present. orderNo, apiKey and
 * merchantLogin are copied unchanged.
 */
fun Payment.SbolDeepLinkResponse.toSberPayData(): SberPayData {
    return SberPayData(
        externalParams = externalParams.toSberPayExternalParams(),
        orderNo = orderNo,
        apiKey = apiKey,
        merchantLogin = merchantLogin
    )
}

fun Payment.SbolDeepLinkExternalParamsDto.toSberPayExternalParams(): SberPayExternalParams {
    return SberPayExternalParams(sbolBankInvoiceId)
}

/**
 * WebLinkResponse feeds four mappers (toSbpData, toUrlData, toCRData and toPaymentPageData). Each
 * copies link into a different wrapper type, and the caller chooses the wrapper by which function
 * it calls.
 */
fun WebLinkResponse.toSbpData(): SBPData {
    return SBPData(
        paymentLink = link
    )
}

/**
 * This toUrlData and the WebLinkResponse version below share a name. Kotlin picks one by receiver
 * type, and this one reads url while the other reads link.
 */
fun UrlResponse.toUrlData(): UrlData {
    return UrlData(
        url = url
    )
}

fun Payment.RecurrentPaymentStatusResponse.toRecurrentStatusData(): RecurrentStatusData {
    return RecurrentStatusData(
        isActive = isActive,
        maxAmount = maxAmount,
        dayPay = dayPay
    )
}

/**
 * SData.value is filled from the source's code field.
 */
fun SDataDto.toSData(): SData {
    return SData(
        value = code
    )
}

fun WebLinkResponse.toUrlData(): UrlData {
    return UrlData(
        url = link
    )
}

fun WebLinkResponse.toCRData(): CRData {
    return CRData(
        paymentLink = link
    )
}

fun WebLinkResponse.toPaymentPageData(): PaymentPageData {
    return PaymentPageData(
        paymentLink = link
    )
}

/**
 * Every null address part becomes an empty string, so AccountAddressData holds no null parts. For
 * example, a DTO with only dom = "5" gives dom "5" and eight empty strings.
 */
fun LsFullAddressInfoDto.toAccountAddress(): AccountAddressData {
    return AccountAddressData(
        dom = dom ?: "",
        kvartira = kvartira ?: "",
        komnata = komnata ?: "",
        korp = korp ?: "",
        litera = litera ?: "",
        lu = lu ?: "",
        np = np ?: "",
        rayon = rayon ?: "",
        ulica = ulica ?: ""
    )
}

/**
 * Most missing text fields become "", balans becomes 0 and urgentPayment becomes false. mainLs
 * defaults to "0" here but to "" in toAccountListItem. adresmass stays null when absent and
 * otherwise goes through toAccountAddress. services becomes a mutable list, empty when the source
 * is null. additionalFunctionality and promo are passed through without a default.
 */
fun AccountDto.toAccountData(): AccountData {
    return AccountData(
        id = billingObjectId ?: "",
        accountNumber = ls ?: "",
        accountName = lsName ?: "",
        mainLs = mainLs ?: "0",
        emailvchek = emailvchek ?: "",
        address = address ?: "",
        adresmass = adresmass?.toAccountAddress(),
        balans = balans ?: 0,
        vhpeni = vhpeni ?: "",
        delo = delo ?: "",
        doksobs = doksobs ?: "",
        dolgna = dolgna ?: "",
        zhilplosch = zhilplosch ?: "",
        ishpeni = ishpeni ?: "",
        kachestvo = kachestvo ?: "",
        komnaty = komnaty ?: "",
        koplate = koplate ?: "",
        koplatespeni = koplatespeni ?: "",
        ls = ls ?: "",
        nachisleno = nachisleno ?: "",
        obschplosch = obschplosch ?: "",
        oplacheno = oplacheno ?: "",
        oplachenozakrmes = oplachenozakrmes ?: "",
        oplachenopeni = oplachenopeni ?: "",
        oplachenopenizakrmes = oplachenopenizakrmes ?: "",
        oplachenospeni = oplachenospeni ?: "",
        oplpeni = oplpeni ?: "",
        pvhsaldo = pvhsaldo ?: "",
        peni = peni ?: "",
        pereraschet = pereraschet ?: "",
        stri = stri ?: "",
        stro = stro ?: "",
        strf = strf ?: "",
        telefonvchek = telefonvchek ?: "",
        telnanim = telnanim ?: "",
        fionanim = fionanim ?: "",
        fiopoln = fiopoln ?: "",
        chislprop = chislprop ?: "",
        urgentPayment = urgentPayment ?: false,
        lsName = lsName ?: "",
        services = services?.toServiceDataList()?.toMutableList() ?: mutableListOf(),
        additionalFunctionality = additionalFunctionality,
        promo = promo,
        // banners that cannot be mapped are skipped
        banners = (banners ?: emptyList()).mapNotNull { it.toAccountBanner() }
    )
}

/**
 * params and merchants are used without a null check, so both must be present. merchants is
 * converted entry by entry through toAccountMerchants, and the other fields are copied as they
 * are.
 */
fun ServiceDto.toAccountService(): AccountService {
    return AccountService(
        id = id,
        amountTotal = amountTotal,
        amountWithPeni = amountWithPeni,
        nds = nds,
        imageUrl = imageUrl,
        codeInBilling = codeInBilling,
        isActive = isActive,
        serviceName = serviceName,
        priority = priority,
        type = type,
        params = params.toAccountServiceParams(),
        merchants = merchants.toAccountMerchants()
    )
}

fun ServiceParamsDto.toAccountServiceParams(): AccountServiceParams {
    return AccountServiceParams(
        services = services,
        counters = counters,
        payments = payments
    )
}

/**
 * Each flag is true only when its source value equals 1, so 0, 2 or any other value gives false.
 * The source field noelectricity fills noElectricity.
 */
fun AccountPersonalisationDto.toAccountPersonalisation(): AccountPersonalisationData {
    return AccountPersonalisationData(
        hasRecord = this.hasRecord == 1,
        hasGraph = this.hasGraph == 1,
        hasPoll = this.hasPoll == 1,
        hasFaq = this.hasFaq == 1,
        promo = this.promo == 1,
        noElectricity = this.noelectricity == 1,
        hasDocs = this.hasDocs == 1,
        hasPoints = this.hasPoints == 1
    )
}

/**
 * accountLogin, accountEmail, accountPhone and accountPassword fill the shorter names. createdDate
 * and updatedDate are copied with no date formatting, unlike the date in toTransaction.
 */
fun ProfileDto.toProfile(): Profile {
    return Profile(
        id = id,
        login = accountLogin,
        email = accountEmail,
        phone = accountPhone,
        password = accountPassword,
        createdDate = createdDate,
        updatedDate = updatedDate,
    )
}

/**
 * Copies the totals one to one and converts uslsArray through toCountersPreCalculationUsls, which
 * trims each service name.
 */
fun Counter.CountersPreCalculationDto.toCountersPreCalculationData(): CountersPreCalculationData {
    return CountersPreCalculationData(
        koplate = koplate,
        koplatepeni = koplatePeni,
        nachisleno = nachisleno,
        oplacheno = oplacheno,
        oplachenopeni = oplachenoPeni,
        peni = peni,
        pererasch = pererasch,
        usls = uslsArray.toCountersPreCalculationUsls(),
        vhodsaldo = vhodSaldo,
        vhpeni = vhPeni,
        okonhPay = okonhPay,
        canPay = canPay
    )
}

/**
 * nazvanieTarifa becomes tarifName and nazvanieUslugi becomes uslugaName. Nothing else is read.
 */
fun Counter.CounterDto.RateDto.RadeExternalInfo.toRateExternalInformation(): CounterData.CounterRate.RateExternalInformation {
    return CounterData.CounterRate.RateExternalInformation(
        tarifName = nazvanieTarifa,
        uslugaName = nazvanieUslugi
    )
}

fun Counter.CounterValuePeriodDto.toCounterValuePeriod(): CounterValuePeriod {
    return CounterValuePeriod(
        beforeDate = beforeDate,
        afterDate = afterDate
    )
}

fun Support.QuestionThemeDto.toQuestionTheme(): QuestionTheme {
    return QuestionTheme(
        id = id,
        theme = theme
    )
}

/**
 * status takes statusInt. files and answerFiles both go through toIssueFiles, so any attachment
 * with a null typeStr gets an empty string.
 */
fun Support.IssueDto.toIssue(): Issue {
    return Issue(
        id = id,
        date = date,
        num = num,
        theme = theme,
        comment = comment,
        answer = answer,
        status = statusInt,
        files = files.toIssueFiles(),
        answerFiles = answerFiles.toIssueFiles()
    )
}

/**
 * date and fullAmount default to "" when null, and the other scalar fields are copied. rates is
 * converted by toRateList, which applies the same empty-string default to its amount and source
 * fields.
 */
fun Counter.RateDataItemDto.toRateDataItem(): RateDataItem {
    return RateDataItem(
        date = date ?: "",
        factoryNumber = factoryNumber,
        title = title,
        period = period,
        bitness = bitness,
        id = id,
        fullAmount = fullAmount ?: "",
        rates = rates.toRateList()
    )
}

/**
 * Only date is reformatted, through formatIsoToDotDate, and only when it is non-null. A null date
 * stays null, while the other null fields become "".
 */
fun PaymentsHistory.TransactionDto.toTransaction(): Transaction {
    return Transaction(
        rowId = rowId ?: "",
        date = date?.formatIsoToDotDate(),
        paymentSource = paymentSource ?: "",
        amount = amount ?: "",
        transactionCheckId = transactionCheckId ?: ""
    )
}

// Converts an amount in minor units to a two-decimal string with a dot separator; "0.00" if it can't be parsed
fun formatAmount(input: String): String {
    // Worked example: "12345" parses to 12345, is divided to 123.45 and prints as "123.45". "-500"
    // gives "-5.00". "12.5" and "abc" fail toLongOrNull and return "0.00" at once, and any
    // exception thrown later also gives "0.00".
    return try {
        val amountLong = input.toLongOrNull() ?: return "0.00"
        // The value passes through Double before rounding to two places, so amounts beyond about
        // 2^53 minor units can lose precision.
        val rubles = amountLong.toDouble() / 100.0
        // String.format uses the default locale, which may write a comma as the decimal mark. The
        // replace turns that comma into a dot, so a comma-decimal locale still yields "123.45".
        String.format("%.2f", rubles).replace(",", ".")
    } catch (e: Exception) {
        "0.00"
    }
}

/**
 * monthDATA and timeDATA both pass through toBranchScheduleItems, and total is copied unchanged.
 */
fun Branch.ScheduleResponse.toBranchScheduleContainer(): BranchScheduleContainer {
    return BranchScheduleContainer(
        total = total,
        rowsByMonth = monthDATA.toBranchScheduleItems(),
        rowsByTime = timeDATA.toBranchScheduleItems()
    )
}

/**
 * All eight fields are copied with no defaults. toRecordHistoryItems reuses this mapper for whole
 * lists.
 */
fun Record.RecordHistoryItemDto.toRecordHistoryItem(): RecordHistoryItem {
    return RecordHistoryItem(
        id = id,
        completion = completion,
        service = service,
        serviceId = serviceId,
        branch = branch,
        branchId = branchId,
        date = date,
        code = code
    )
}

/**
 * rowId, address and lsNumber are copied unchanged.
 */
fun List<LsListDto>.toLsListItems(): List<LsListItem> {
    // The result is a mutable list, even though the declared return type is the read-only List.
    return this.map { dto ->
        LsListItem(
            rowId = dto.rowId,
            address = dto.address,
            lsNumber = dto.lsNumber
        )
    }.toMutableList()
}

/**
 * Wraps each string in its own item and keeps the input order. Unlike most list mappers here, the
 * result is left as map returns it.
 */
fun List<String>.toPayAppMerchantItems(): List<PayAppMerchantItem> {
    return this.map { string ->
        PayAppMerchantItem(string)
    }
}

fun List<String>.toReceiptDateItems(): List<ReceiptDateItem> {
    return this.map { string ->
        ReceiptDateItem(string)
    }.toMutableList()
}

fun List<String>.toRecordDateItems(): List<RecordDateItem> {
    return this.map { string ->
        RecordDateItem(string)
    }.toMutableList()
}

fun List<String>.toRecordTimeItems(): List<RecordTimeItem> {
    return this.map { string ->
        RecordTimeItem(string)
    }.toMutableList()
}

/**
 * Each entry's string becomes workingTimePeriod and its data becomes workloadType. Order is kept,
 * so the rows appear in the order the response lists them.
 */
fun List<Branch.ScheduleItemDto>.toBranchScheduleItems(): List<BranchScheduleItem> {
    return this.map { dto ->
        BranchScheduleItem(
            workingTimePeriod = dto.string,
            workloadType = dto.data
        )
    }.toMutableList()
}

fun List<PollsDto>.toPollsDataList(): List<PollsData> {
    return this.map { dto ->
        PollsData(
            name = dto.name,
            link = dto.link,
            branchId = dto.branchId
        )
    }.toMutableList()
}

fun List<BranchDto>.toBranchDataList(): List<BranchData> {
    return this.map { dto ->
        BranchData(
            officeId = dto.officeId,
            name = dto.name,
            address = dto.address
        )
    }.toMutableList()
}

fun List<RecordThemeDto>.toRecordThemeItems(): List<RecordThemeItem> {
    return this.map { dto ->
        RecordThemeItem(
            id = dto.id,
            name = dto.name
        )
    }.toMutableList()
}

/**
 * toAccountService calls this for each service's merchants, copying merchant and merchantName for
 * every entry.
 */
fun List<MerchantDto>.toAccountMerchants(): List<AccountMerchant> {
    return this.map { dto ->
        AccountMerchant(
            merchant = dto.merchant,
            merchantName = dto.merchantName
        )
    }
}

/**
 * Copies amount and amountWithBills as received, while toMerchantServices below formats them. A
 * null nds becomes "" and a null merchants list becomes an empty mutable list.
 */
fun List<Payment.MerchantServiceDto>.toMerchantServicesPlain(): List<MerchantService> {
    return this.map { dto ->
        MerchantService(
            name = dto.name,
            nds = dto.nds ?: "",
            codeInBilling = dto.codeInBilling,
            amount = dto.amount,
            amountWithBills = dto.amountWithBills,
            merchants = dto.merchants ?: mutableListOf()
        )
    }.toMutableList()
}

/**
 * Works like toMerchantServicesPlain, except that both amounts go through formatAmount. So
 * "150000" becomes "1500.00", and a value that cannot be parsed becomes "0.00".
 */
fun List<Payment.MerchantServiceDto>.toMerchantServices(): List<MerchantService> {
    return this.map { dto ->
        MerchantService(
            name = dto.name,
            nds = dto.nds ?: "",
            codeInBilling = dto.codeInBilling,
            amount = formatAmount(dto.amount),
            amountWithBills = formatAmount(dto.amountWithBills),
            merchants = dto.merchants ?: mutableListOf()
        )
    }.toMutableList()
}

/**
 * uslsName is trimmed, so " Heating " becomes "Heating". The amounts and the billing code are
 * copied as they are.
 */
fun List<Counter.CountersPreCalculationDto.UslsArray>.toCountersPreCalculationUsls(): List<CountersPreCalculationUsls> {
    return this.map { array ->
        CountersPreCalculationUsls(
            uslsAmount = array.uslsAmount,
            uslsAmountPeni = array.uslsAmountPeni,
            uslsName = array.uslsName.trim(),
            uslsBillingCode = array.uslsBillingCode
        )
    }.toMutableList()
}

/**
 * Null names become "" and null amounts become 0.0. toAccountData calls this with the account's
 * services.
 */
fun List<AccountServiceDto>.toServiceDataList(): List<ServiceData> {
    return this.map { dto ->
        ServiceData(
            serviceName = dto.serviceName ?: "",
            serviceAmount = dto.serviceAmount ?: 0.0
        )
    }.toMutableList()
}

/**
 * question, answer and branchId are copied with no defaults.
 */
fun List<Faq.FaqSubcategoryDto>.toFaqSubcategories(): List<FaqSubcategory> {
    return this.map { subcategory ->
        FaqSubcategory(
            question = subcategory.question,
            answer = subcategory.answer,
            branchId = subcategory.branchId
        )
    }.toMutableList()
}

/**
 * Each category's faqItems is mapped with toFaqSubcategories, so the result keeps the two-level
 * structure of categories and questions.
 */
fun List<Faq.FaqCategoryDto>.toFaqCategories(): List<FaqCategory> {
    return this.map { category ->
        FaqCategory(
            categoryId = category.categoryId,
            categoryName = category.categoryName,
            faqItems = category.faqItems.toFaqSubcategories()
        )
    }.toMutableList()
}

/**
 * rateExternalInfo is converted without a null check, so every rate must carry it. canRemove and
 * the value fields are copied.
 */
fun List<Counter.CounterDto.RateDto>.toCounterRates(): List<CounterData.CounterRate> {
    return this.map { dto ->
        CounterData.CounterRate(
            value = dto.value,
            valueDate = dto.valueDate,
            rateName = dto.rateName,
            rateNumber = dto.rateNumber,
            canRemove = dto.canRemove,
            externalInfo = dto.rateExternalInfo.toRateExternalInformation()
        )
    }.toMutableList()
}

/**
 * status is the integer form of type, tariffAmount takes maxRateDelta and active takes needCheck.
 * A null rates list becomes an empty list rather than null.
 */
fun List<Counter.CounterDto>.toCounterDataList(): List<CounterData> {
    return this.map { dto ->
        CounterData(
            status = dto.type.toInt(),
            id = dto.id,
            factoryNumber = dto.factoryNumber,
            bitness = dto.bitness,
            tariffRate = dto.tariffRate,
            rateOfTransformation = dto.rateOfTransformation,
            serviceName = dto.serviceName,
            numberOfServiceForBilling = dto.numberOfServiceForBilling,
            errorCode = dto.errorCode,
            errorMessage = dto.errorMessage,
            tariffAmount = dto.maxRateDelta,
            active = dto.needCheck,
            rates = dto.rates?.toCounterRates() ?: mutableListOf()
        )
    }.toMutableList()
}

/**
 * Null rateAmount, fullAmount and rateSource become "". id and the two title fields are copied as
 * they are.
 */
fun List<Counter.Rate>.toRateList(): List<Rate> {
    return map {
        Rate(
            id = it.id,
            rateTitle = it.rateTitle,
            rateTitleText = it.rateTitleText,
            rateAmount = it.rateAmount ?: "",
            fullAmount = it.fullAmount ?: "",
            rateSource = it.rateSource ?: "",
        )
    }
}

fun List<Record.RecordHistoryItemDto>.toRecordHistoryItems(): List<RecordHistoryItem> {
    return this.map { dto ->
        dto.toRecordHistoryItem()
    }.toMutableList()
}

/**
 * A null typeStr becomes "". toIssue uses this list mapper for both the question attachments and
 * the answer attachments.
 */
fun List<Support.IssueFileDto>.toIssueFiles(): List<IssueFile> {
    return this.map { issueFile ->
        IssueFile(
            id = issueFile.id,
            size = issueFile.size,
            name = issueFile.name,
            typeStr = issueFile.typeStr ?: ""
        )
    }
}

/**
 * name falls back to mask when it is null, so a method with no name shows its mask. selected is
 * false for every method returned.
 */
fun List<Payment.PaymentMethodDto>.toMerchantPaymentMethods(
): List<MerchantPaymentMethod> {
    return map {
        MerchantPaymentMethod(
            id = it.id,
            mps = it.mps,
            merchant = it.merchant,
            type = it.type,
            name = it.name ?: it.mask,
            mask = it.mask,
            selected = false
        )
    }.toMutableList()
}
