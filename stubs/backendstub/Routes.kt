// Stand-in for the app's backend (see BackendStub): every endpoint of AtomApiService, answered from
// StubState and the request, in the shapes the app's DTOs read.
package backendstub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO

class Routes(private val stub: BackendStub) {
    private val s get() = stub.state
    private val dmy = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val times = listOf("09:00", "09:30", "10:00", "10:30", "11:00", "14:00", "14:30", "15:00", "15:30", "16:00")

    private fun ok(data: JsonElement?, message: String? = null) = Reply(json = buildJsonObject {
        put("result", true); put("data", data ?: JsonNull); put("errorCode", JsonNull); put("errorText", JsonNull)
        put("message", message)
    })

    private fun list(items: List<JsonElement>) = Reply(json = buildJsonObject {
        put("result", true); put("data", JsonArray(items)); put("errorCode", JsonNull); put("errorText", JsonNull)
    })

    private fun bare(block: JsonObjectBuilder.() -> Unit) = Reply(json = buildJsonObject(block))
    private fun obj(block: JsonObjectBuilder.() -> Unit) = buildJsonObject(block)
    private fun msg(text: String) = obj { put("message", text) }
    private fun fail(code: Int, text: String): Nothing = throw ApiError(400, code, text)
    /** A date as the app sends it: ISO (`yyyy-MM-dd...`) or, in records, `dd.MM.yyyy`. */
    private fun date(value: String?): LocalDate? = value?.takeIf { it.length >= 10 }?.take(10)?.let { d ->
        runCatching { LocalDate.parse(d) }.recoverCatching { LocalDate.parse(d, dmy) }.getOrElse { fail(422, "Некорректная дата $value") }
    }
    private fun day(c: Call) = date(c.need("date")) ?: fail(422, "Некорректная дата ${c.str("date")}")
    private fun phoneDigits(value: String) = value.filter { it.isDigit() }

    fun register() = with(stub) {
        // ---- auth / user ----
        route("POST", "api/user/auth") { c ->
            val user = s.userByLogin(phoneDigits(c.need("login")).ifEmpty { c.need("login") })
            if (user == null || user.password != c.need("password")) fail(403, "Неверный логин или пароль")
            ok(obj { put("token", s.issueToken(user)) })
        }
        route("POST", "api/sms/getsdata") { c -> ok(obj { put("code", s.newSalt(phoneDigits(c.need("phone")))) }) }
        route("POST", "api/user/register/tel") { c ->
            val phone = phoneDigits(c.need("login"))
            if (s.userByLogin(phone) != null) fail(409, "Пользователь с таким телефоном уже зарегистрирован")
            if (c.need("password").length < 6) fail(422, "Пароль должен быть не короче 6 символов")
            s.checkDigest(phone, c.str("code"))
            val email = c.str("email")?.takeIf { it.isNotBlank() }
            val reg = Registration(phone, c.need("password"), email, s.code(), email?.let { s.code() })
            s.registrations[phone] = reg
            s.sentCodes[phone] = reg.sms
            if (email != null) s.sentCodes[email] = reg.mailCode!!
            val text = "Код подтверждения отправлен на номер +$phone" + if (email != null) " и на $email" else ""
            ok(obj { put("is_mail", email != null); put("message", text) }, text)
        }
        route("POST", "api/user/confirm/tel") { c ->
            val phone = phoneDigits(c.need("login"))
            val reg = s.registrations[phone] ?: fail(404, "Регистрация не найдена. Начните заново")
            val sms = c.str("sms"); val mail = c.str("mail_code")
            val valid = (sms != null && sms == reg.sms) || (mail != null && mail == reg.mailCode)
            if (!valid || reg.password != c.need("password")) fail(422, "Неверный код подтверждения")
            // the e-mail code comes first and confirms only the address; the SMS code then completes the registration
            if (sms == null) return@route ok(msg("Адрес e-mail подтверждён"))
            s.registrations.remove(phone)
            val user = User(s.nextId(), phone, reg.email, reg.password, LocalDateTime.now())
            s.users += user
            // the accounts of this phone are offered by ls/getlstotel, for the user to bind
            ok(obj { put("token", s.issueToken(user)) })
        }
        route("POST", "api/user/code/send") { c ->
            val login = c.need("phoneMail").let { if ('@' in it) it else phoneDigits(it) }
            val user = s.userByLogin(login) ?: fail(404, "Пользователь не найден")
            val byMail = c.str("type") == "email"
            if (byMail && user.email == null) fail(422, "У пользователя не указан e-mail")
            if (!byMail) s.checkDigest(login, c.str("code"))
            val code = s.code()
            s.resetCodes[user.login] = code
            s.sentCodes[if (byMail) user.email!! else user.login] = code
            val text = if (byMail) "Код отправлен на ${user.email}" else "Код отправлен по SMS на +${user.login}"
            ok(msg(text), text)
        }
        route("POST", "api/user/code/confirm") { c ->
            val user = s.userByLogin(c.need("phone")) ?: fail(404, "Пользователь не найден")
            if (s.resetCodes[user.login] != c.need("code")) fail(422, "Неверный код")
            s.resetConfirmed += user.login
            ok(msg("Код подтверждён"))
        }
        route("POST", "api/user/code/success") { c ->
            val user = s.userByLogin(c.need("phone")) ?: fail(404, "Пользователь не найден")
            if (s.resetCodes[user.login] != c.need("code") || user.login !in s.resetConfirmed) fail(422, "Неверный код")
            if (c.need("password1") != c.need("password2")) fail(422, "Пароли не совпадают")
            user.password = c.need("password1"); user.updatedAt = LocalDateTime.now()
            s.resetCodes.remove(user.login); s.resetConfirmed.remove(user.login)
            ok(obj { put("token", s.issueToken(user)) })
        }
        route("GET", "api/user") { c ->
            val u = s.user(c.token)
            ok(obj {
                put("id", u.id); put("account_login", u.login); put("account_email", u.email); put("account_mphone", u.login)
                put("account_password", "********"); put("remember_token", c.token); put("created_at", u.createdAt.toString())
                put("updated_at", u.updatedAt.toString())
            })
        }
        route("POST", "api/user/changeemail") { c ->
            val u = s.user(c.token)
            val old = c.str("oldemail").orEmpty()
            if (u.email != null && !u.email.equals(old, true)) fail(422, "Текущий e-mail указан неверно")
            val new = c.need("newemail")
            if ('@' !in new) fail(422, "Некорректный e-mail")
            u.email = new; u.updatedAt = LocalDateTime.now()
            ok(obj { }, "E-mail изменён")
        }
        route("POST", "api/user/changepassword") { c ->
            val u = s.user(c.token)
            if (u.password != c.need("oldpassword")) fail(422, "Текущий пароль указан неверно")
            if (c.need("newpassword").length < 6) fail(422, "Пароль должен быть не короче 6 символов")
            u.password = c.need("newpassword"); u.updatedAt = LocalDateTime.now()
            ok(msg("Пароль изменён"), "Пароль изменён")
        }
        route("POST", "api/user/tel/change") { c ->
            val u = s.user(c.token)
            val tel = phoneDigits(c.need("newtel"))
            if (s.userByLogin(tel) != null) fail(409, "Этот номер уже используется")
            s.checkDigest(tel, c.str("code"))
            val code = s.code()
            s.phoneChanges[u.id] = tel to code
            s.sentCodes[tel] = code
            ok(msg("Код отправлен на +$tel"), "Код отправлен на +$tel")
        }
        route("POST", "api/user/tel/change/confirm") { c ->
            val u = s.user(c.token)
            val (tel, code) = s.phoneChanges[u.id] ?: fail(404, "Запросите код заново")
            if (tel != phoneDigits(c.need("newtel")) || code != c.need("code")) fail(422, "Неверный код")
            s.phoneChanges.remove(u.id)
            u.login = tel; u.updatedAt = LocalDateTime.now()
            ok(msg("Номер телефона изменён"), "Номер телефона изменён")
        }
        route("POST", "api/deleteuser") { c ->
            val u = s.user(c.token)
            s.users.remove(u)
            s.sessions.entries.removeIf { it.value.userId == u.id }
            s.bookings.removeIf { it.userId == u.id }
            ok(msg("Учётная запись удалена"))
        }
        route("POST", "api/user/options/get") { c -> ok(options(s.user(c.token))) }
        route("POST", "api/user/options/set") { c ->
            val u = s.user(c.token)
            u.options.keys.forEach { k -> c.int(k)?.let { u.options[k] = if (it != 0) 1 else 0 } }
            ok(options(u))
        }
        route("POST", "api/androidAuth") { c ->
            val valid = runCatching { s.user(c.token) }.isSuccess
            list(listOf(obj { put("result", valid.toString()); put("errorCode", if (valid) "0" else "401"); put("errorText", if (valid) "" else "Токен недействителен") }))
        }
        route("POST", "api/devices/(update|destroy)") { c ->
            val u = s.user(c.token)
            val code = c.need("device_code")
            if (c.groups[0] == "update") u.devices += code else u.devices -= code
            list(u.devices.map { JsonPrimitive(it) })
        }
        route("POST", "api/agreement") { ok(obj { put("link", "${s.baseUrl}docs/agreement") }) }
        route("GET", "docs/agreement") {
            html("Пользовательское соглашение", "<p>Документ для локального сервера: условия использования приложения.</p>")
        }

        // ---- accounts ----
        route("POST", "api/ls") { c ->
            val u = s.user(c.token)
            list(u.bound.keys.map { ls -> accountShort(u, ls) })
        }
        route("POST", "api/ls/getlstotel") { c ->
            val u = s.user(c.token)
            list(s.accounts.values.filter { it.phone == u.login && it.ls !in u.bound }.map {
                obj { put("rowId", it.id); put("address", address(it)); put("lsNumber", it.ls) }
            })
        }
        route("POST", "api/ls/bind") { c ->
            val u = s.user(c.token)
            val ls = c.need("ls")
            val acc = s.accounts[ls] ?: return@route Reply(json = BackendStub.error(404, "Лицевой счёт $ls не найден"))
            if (ls in u.bound) return@route Reply(json = BackendStub.error(409, "Лицевой счёт уже привязан"))
            val check = c.str("amount").orEmpty().trim()
            val confirmed = c.str("skipConfirm") == "true" && acc.phone == u.login ||
                check.equals(acc.surname, true) || check.toLongOrNull() == acc.balance
            if (!confirmed) return@route Reply(json = BackendStub.error(422, "Сумма задолженности или фамилия не совпадает с данными счёта"))
            if (u.bound.isEmpty()) u.mainLs = ls
            u.bound[ls] = c.str("ls_name").orEmpty()
            ok(msg("Лицевой счёт $ls привязан"))
        }
        route("POST", "api/ls/remove") { c ->
            val u = s.user(c.token)
            val acc = s.account(u, c.str("ls"))
            u.bound.remove(acc.ls)
            if (u.mainLs == acc.ls) u.mainLs = u.bound.keys.firstOrNull()
            ok(msg("Лицевой счёт ${acc.ls} отвязан"))
        }
        route("POST", "api/ls/change") { c ->
            val u = s.user(c.token)
            u.mainLs = s.account(u, c.str("ls")).ls
            ok(msg("Основной лицевой счёт изменён"))
        }
        route("POST", "api/ls/([0-9]+)/edit") { c ->
            val u = s.user(c.token)
            val acc = s.account(u, c.groups[0])
            u.bound[acc.ls] = c.str("ls_name").orEmpty()
            ok(obj { put("ls_name", u.bound[acc.ls]) })
        }
        route("POST", "api/ls/([0-9]+)/services") { c ->
            val u = s.user(c.token)
            val acc = s.account(u, c.groups[0])
            list(acc.services.mapIndexed { i, sv ->
                obj {
                    put("id", i + 1); put("codeInBilling", sv.code); put("amount", sv.due.toString()); put("amount_peni", sv.peni.toString())
                    put("nds", 20); put("image_url", ""); put("is_active", true); put("name", sv.name); put("priority", i)
                    put("type", "standart"); putJsonObject("params") { put("counters", acc.meters.any { it.serviceCode == sv.code }) }
                    putJsonArray("merchants") { add(obj { put("merchant", "card"); put("merchant_name", "Банковская карта") }) }
                }
            })
        }
        route("POST", "api/ls/([0-9]+)") { c ->
            val u = s.user(c.token)
            if (c.str("ls") != null && c.str("ls") != c.groups[0]) fail(422, "Номер счёта в пути и в запросе различается")
            ok(accountFull(u, s.account(u, c.groups[0])))
        }
        route("GET", "api/ls/([0-9]+)/getWeatherToLS") { c ->
            val acc = s.account(s.user(c.token), c.groups[0])
            val t = if (acc.region == "south") 12 else -4
            ok(obj { put("temp", (t + LocalDate.now().monthValue % 6).toString()); put("icon", "cloudy") })
        }
        route("POST", "api/notifications/get") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            list(acc.notifications.filter { !it.read }.map {
                obj {
                    put("stackId", it.stackId); put("code", it.code); put("title", it.title); put("notificationAutoSend", false)
                    putJsonObject("content") { put("header", it.title); put("body", it.body); put("footer", "") }
                    putJsonObject("param") { put("ls", acc.ls); put("AMOUNT", acc.balance.toString()) }
                }
            })
        }
        route("POST", "api/notifications") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val n = acc.notifications.firstOrNull { it.stackId == c.str("stackId") } ?: fail(404, "Уведомление не найдено")
            n.read = true
            ok(JsonPrimitive(n.stackId))
        }
        route("POST", "api/promo12-2024") { c ->
            val u = s.user(c.token)
            u.options["promo"] = 1
            list(listOf(JsonPrimitive("${s.baseUrl}api/promo/join?user=${u.id}")))
        }
        route("GET", "api/promo/join") { c ->
            val u = s.users.firstOrNull { it.id.toString() == c.query["user"] || it.mainLs == c.query["ls"] } ?: fail(404, "Участник не найден")
            u.options["promo"] = 1
            list(listOf(JsonPrimitive("Вы участвуете в акции")))
        }

        // ---- meters ----
        route("POST", "api/ls/counters/list") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            ok(obj {
                put("counters", JsonArray(acc.meters.map { meterJson(it) }))
                putJsonObject("PeriodSch") { put("ot", s.readingsFrom.toString()); put("do", s.readingsTo.toString()) }
            })
        }
        route("POST", "api/ls/counters/history") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val from = date(c.str("startdate")) ?: LocalDate.MIN
            val to = date(c.str("enddate")) ?: LocalDate.MAX
            val rowId = c.str("RowID")
            list(acc.readings.filter { (rowId == null || it.rowId == rowId) && it.date.toLocalDate() in from..to }.map { r ->
                val m = acc.meters.first { it.rowId == r.rowId }
                obj {
                    put("DATA", r.date.toString()); put("ZavodNomer", m.serial); put("NazvanieUslugi", m.service)
                    put("PERIOD", r.date.withDayOfMonth(1).toLocalDate().atStartOfDay().toString()); put("Tarifnost", m.tariffs.size.toString())
                    put("RowID", m.rowId); put("Rashod", fmt(r.values.entries.sumOf { (no, v) -> v - (r.previous[no] ?: v) }))
                    putJsonArray("pokazaniya") {
                        m.tariffs.forEach { t ->
                            add(obj {
                                put("NomerTarifa", t.no); put("NazvanieTarifa", "T${t.no}"); put("NazvanieTarifaText", t.name)
                                put("POKAZANIE", r.values[t.no]?.let(::fmt)); put("RASHOD", r.values[t.no]?.let { v -> fmt(v - (r.previous[t.no] ?: v)) })
                                put("TIPVVODA", "Мобильное приложение")
                            })
                        }
                    }
                }
            })
        }
        route("POST", "api/ls/counters/add") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val m = acc.meters.firstOrNull { it.rowId == c.str("RowID") } ?: fail(404, "Счётчик не найден")
            val day = LocalDate.now().dayOfMonth
            if (day !in s.readingsFrom..s.readingsTo) fail(422, "Показания принимаются с ${s.readingsFrom} по ${s.readingsTo} число месяца")
            val values = c.array("pokazanie").associate { (it.str("NomerTarifa")?.toInt() ?: 1) to (it.str("newValue")?.replace(',', '.')?.toDoubleOrNull() ?: fail(422, "Некорректное значение показания")) }
            if (values.isEmpty()) fail(422, "Нет показаний")
            for ((no, v) in values) {
                val t = m.tariffs.firstOrNull { it.no == no } ?: fail(404, "Тариф $no не найден")
                val prev = t.lastValue ?: 0.0
                if (v < prev) fail(422, "Показание меньше предыдущего")
                if (c.int("CheckAvg") != 0 && v - prev > m.maxPok) fail(423, "Расход значительно превышает среднемесячную величину потребления за прошлый период")
            }
            // CheckAvg=1 only checks the consumption; the app then sends the same readings with CheckAvg=0 to store them
            if (c.int("CheckAvg") != 0) return@route ok(msg("Расход не превышен"))
            val previous = values.keys.associateWith { no -> m.tariffs.first { it.no == no }.lastValue }
            val now = LocalDateTime.now().withNano(0)
            acc.readings += Reading(m.rowId, now, values, previous)
            for ((no, v) in values) m.tariffs.first { it.no == no }.apply {
                acc.services.firstOrNull { it.code == m.serviceCode }?.let { sv -> sv.due += Math.round((v - (lastValue ?: v)) * price) }
                lastValue = v; lastDate = now; canRemove = 1
            }
            ok(msg("Показания приняты"))
        }
        route("POST", "api/ls/counters/delete") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val m = acc.meters.firstOrNull { it.rowId == c.str("rowIdCounters") } ?: fail(404, "Счётчик не найден")
            val no = c.str("tarifCounters")?.toIntOrNull()
            val last = acc.readings.lastOrNull { it.rowId == m.rowId } ?: fail(404, "Показаний нет")
            val tariffs = m.tariffs.filter { no == null || it.no == no }
            if (tariffs.any { it.canRemove != 1 }) fail(422, "Эти показания удалить нельзя")
            acc.readings.remove(last)
            tariffs.forEach { t ->
                val value = last.values[t.no] ?: return@forEach
                val prev = last.previous[t.no]
                acc.services.firstOrNull { it.code == m.serviceCode }?.let { sv -> sv.due -= Math.round((value - (prev ?: value)) * t.price) }
                t.lastValue = prev; t.canRemove = 0
            }
            bare { put("message", "Показания удалены") }
        }
        route("POST", "api/ls/calculateLsAfterNewValue") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val paid = acc.transactions.filter { it.date.month == LocalDateTime.now().month }.sumOf { it.amount }
            ok(obj {
                put("KOPLATE", rub(acc.services.sumOf { it.due })); put("KOPLATEPENI", rub(acc.balance))
                put("NACHISLENO", rub(acc.services.sumOf { it.due })); put("OPLACHENO", rub(paid))
                put("OPLACHENOPENI", "0.00"); put("PENI", rub(acc.services.sumOf { it.peni })); put("PERERASCH", "0.00")
                put("USLS_ARRAY", JsonArray(acc.services.map { usl(it.due, it.peni, it.name, it.code) }))
                put("VHODSALDO", rub(acc.balance)); put("VHPENI", rub(acc.services.sumOf { it.peni }))
                put("OKONH_PAY", acc.ls); put("CAN_PAY", acc.balance > 0)
            })
        }

        // ---- payments ----
        route("POST", "api/ls/services/merchants") { c ->
            val u = s.user(c.token)
            ok(paymentParams(u, s.account(u, c.str("ls")), null))
        }
        route("POST", "api/pay/distrib") { c ->
            val u = s.user(c.token)
            val acc = s.account(u, c.str("ls"))
            val amount = c.int("amount")?.toLong() ?: fail(422, "Укажите сумму")
            if (amount <= 0) fail(422, "Сумма должна быть больше нуля")
            ok(paymentParams(u, acc, amount))
        }
        route("POST", "api/(pay|sbp|cbdc)/getlink") { c ->
            val u = s.user(c.token)
            val order = newOrder(u, c, c.array("usls").map { (it.str("codeInBilling") ?: "") to ((it.str("amount")?.toLong() ?: 0) + (it.str("amount_peni")?.toLong() ?: 0)) }, c.groups[0])
            // SBP: a payment link of the SBP operator, which the app hands to the payer's bank app; the others: the local pay page
            val link = if (c.groups[0] == "sbp") "https://qr.nspk.ru/AD${order.id.padStart(30, '0')}?type=02&sum=${order.amount}&cur=RUB"
                else "${s.baseUrl}pay/page/${order.id}"
            bare { put("result", true); put("link", link) }
        }
        route("POST", "api/sberbank/getsboldeeplink") { c ->
            val u = s.user(c.token)
            val order = newOrder(u, c, c.array("usls").map { (it.str("CODE_IN_BILLING") ?: it.str("codeInBilling") ?: "") to ((it.str("AMOUNT") ?: it.str("amount"))?.toDoubleOrNull()?.toLong() ?: 0) }, "sberpay")
            bare {
                put("result", true); put("orderId", order.id); put("formUrl", "${s.baseUrl}pay/page/${order.id}")
                putJsonObject("externalParams") { put("sbolBankInvoiceId", order.id); put("sbolDeepLink", "${s.baseUrl}pay/page/${order.id}") }
                put("order_no", order.id); put("apikey", "local"); put("merchantlogin", "local"); put("redirecturi", "${s.baseUrl}pay/success?order=${order.id}")
            }
        }
        route("POST", "api/pay/recurrent/getlink") { c ->
            val u = s.user(c.token)
            val acc = s.account(u, c.str("ls"))
            val max = c.need("maxAmount").toDouble().toLong()
            val day = c.int("dayPay") ?: fail(422, "Укажите день платежа")
            if (day !in 1..28) fail(422, "День платежа должен быть от 1 до 28")
            if (acc.services.none { it.code == c.str("uslCodeInBilling") }) fail(422, "Автоплатёж для этой услуги недоступен")
            val order = Order(s.nextId().toString(), u.id, acc.ls, 100, emptyList(), true, c.need("merchant"), Recurrent(true, max, day))
            s.orders[order.id] = order
            bare { put("result", true); put("link", "${s.baseUrl}pay/page/${order.id}") }
        }
        route("POST", "api/pay/recurrent/(status|cancel)") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val r = s.recurrents[acc.ls to c.need("merchant")]
            if (c.groups[0] == "cancel") r?.active = false
            bare { put("isActive", if (r?.active == true) 1 else 0); put("maxAmount", r?.maxAmount?.toInt()); put("dayPay", r?.dayPay) }
        }
        route("GET", "api/pay/recurrent/day/([0-9]+)") { c ->
            val acc = s.account(s.user(c.token), c.groups[0])
            val r = s.recurrents.entries.firstOrNull { it.key.first == acc.ls && it.value.active }?.value
            bare { put("result", r != null); put("day", r?.dayPay); if (r == null) { put("errorCode", 404); put("errorText", "Автоплатёж не подключён") } }
        }
        route("GET", "api/pay/getcards/([^/]+)") { c ->
            val u = s.user(c.token)
            list(u.cards.filter { it.merchant == c.groups[0] }.map { cardJson(u, it) })
        }
        route("POST", "api/user/deleteusercard") { c ->
            val u = s.user(c.token)
            if (c.str("account_id") != u.id.toString()) fail(403, "Карта принадлежит другому пользователю")
            if (!u.cards.removeIf { it.id.toString() == c.str("card_id") || it.cardId == c.str("card_id") }) fail(404, "Карта не найдена")
            ok(msg("Карта удалена"), "Карта удалена")
        }
        route("GET", "pay/page/([0-9]+)") { c ->
            val o = s.orders[c.groups[0]] ?: fail(404, "Заказ не найден")
            html("Оплата заказа ${o.id}", "<p>Лицевой счёт ${o.ls}, сумма ${money(o.amount)} ₽</p>" +
                "<p><a href=\"${s.baseUrl}pay/success?order=${o.id}\">Оплатить</a></p>" +
                "<p><a href=\"${s.baseUrl}pay/fail?order=${o.id}\">Отменить</a></p>")
        }
        route("GET", "pay/(success|fail)") { c ->
            val o = s.orders[c.query["order"]] ?: fail(404, "Заказ не найден")
            if (o.status == "new") {
                o.status = c.groups[0]
                if (o.status == "success") complete(o)
            }
            html(if (o.status == "success") "Оплата прошла успешно" else "Оплата не выполнена", "<p>Заказ ${o.id}</p><p><a href=\"${s.baseUrl}pay/close\">Закрыть</a></p>")
        }
        route("GET", "pay/close") { html("Готово", "<p>Можно вернуться в приложение</p>") }
        route("POST", "api/ls/payments") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val from = date(c.str("startdate")) ?: LocalDate.MIN
            val to = date(c.str("enddate")) ?: LocalDate.MAX
            val rows = (c.str("rowsPerPage")?.toIntOrNull() ?: 100).coerceAtLeast(1)
            val page = (c.str("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val found = acc.transactions.filter { it.date.toLocalDate() in from..to }.sortedByDescending { it.date }
            bare {
                put("result", true); put("page", page.toString()); put("pages", ((found.size + rows - 1) / rows).coerceAtLeast(1).toString())
                put("rowPerPage", rows.toString()); put("totalRowsCount", found.size.toString())
                put("data", JsonArray(found.drop((page - 1) * rows).take(rows).map {
                    obj { put("ROW_ID", it.id.toString()); put("DATA", it.date.toString()); put("ISTOCHNIK", it.source); put("SUMMA", it.amount.toString()); put("TRANZAKCIYA", it.id.toString()) }
                }))
                put("errorCode", JsonNull); put("errorText", JsonNull)
            }
        }
        route("POST", "api/ls/checks") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val t = acc.transactions.firstOrNull { it.id.toString() == c.str("transaction") }
            val file = t?.let {
                s.storeFile("check_${it.id}.html", "text/html", page("Кассовый чек № ${it.id}",
                    "<p>Лицевой счёт ${acc.ls}</p><p>Дата ${it.date}</p><p>Источник: ${it.source}</p><p>Сумма ${money(it.amount)} ₽</p>"))
            }
            bare { put("data", file?.let { s.fileUrl(it) }) }
        }

        // ---- documents / e-receipt ----
        route("GET", "api/analytics/check/([0-9]+)") { c ->
            val acc = s.account(s.user(c.token), c.groups[0])
            bare { put("result", true); put("status", acc.receiptMethod) }
        }
        route("POST", "api/receipt") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val electro = c.str("box_status1").equals("True", true)
            val mail = c.str("box_status2").equals("True", true)
            if (mail && c.str("email").isNullOrBlank()) fail(422, "Укажите e-mail для получения квитанции")
            acc.receiptMethod = when { mail -> "EMAIL"; electro -> "ELECTRO"; else -> "POST" }
            acc.receiptEmail = c.str("email")?.takeIf { mail }
            bare { put("method", acc.receiptMethod); put("string", "Способ получения квитанции изменён") }
        }
        route("POST", "api/ls/([0-9]+)/reports/kvtMonths") { c ->
            val acc = s.account(s.user(c.token), c.groups[0])
            val first = s.users.first { acc.ls in it.bound }.createdAt.toLocalDate().withDayOfMonth(1)
            val months = generateSequence(LocalDate.now().withDayOfMonth(1).minusMonths(1)) { it.minusMonths(1) }
                .takeWhile { !it.isBefore(first) }.take(12)
            list(months.map { JsonPrimitive("${it}T00:00:00.000") }.toList())
        }
        route("POST", "api/ls/reports/kvt") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val month = date(c.str("date")) ?: fail(422, "Укажите месяц")
            report(acc, "Квитанция за ${month.monthValue}.${month.year}", acc.services.joinToString("") { "<p>${it.name}: ${money(it.due)} ₽</p>" })
        }
        route("POST", "api/ls/reports/(getReportLS|getLkpLS)") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            val from = date(c.str("startdate")) ?: fail(422, "Укажите период")
            val to = date(c.str("enddate")) ?: fail(422, "Укажите период")
            if (to.isBefore(from)) fail(422, "Начало периода позже его конца")
            val title = if (c.groups[0] == "getReportLS") "Выписка по лицевому счёту" else "Карточка потребителя"
            report(acc, "$title ${acc.ls} с ${from.format(dmy)} по ${to.format(dmy)}",
                acc.transactions.filter { it.date.toLocalDate() in from..to }.joinToString("") { "<p>${it.date.toLocalDate().format(dmy)} ${it.source}: ${money(it.amount)} ₽</p>" })
        }
        route("GET", "files/([0-9]+)(?:/[^/]+)?") { c ->
            val f = s.files[c.groups[0].toLong()] ?: fail(404, "Файл не найден")
            Reply(bytes = f.bytes, contentType = f.type, headers = mapOf("Content-Disposition" to "attachment; filename=\"${f.name}\""))
        }

        // ---- support ----
        route("GET", "api/ls/([0-9]+)/getTheme") { c ->
            s.account(s.user(c.token), c.groups[0])
            list(THEMES.map { (id, t) -> obj { put("id", id); put("theme", t) } })
        }
        // Without a login there is one theme, the "600" that the app sends for such appeals.
        route("POST", "api/user/themeWithoutAuth") { bare { put("themes", JsonArray(listOf(obj { put("id", "600"); put("theme", "Обращение без входа") }))) } }
        route("POST", "api/user/feedback") { c ->
            val u = s.user(c.token)
            val t = ticket(u.id, c, s.account(u, c.str("ls")).ls)
            bare { put("result", true); put("message", "Обращение № ${t.num} зарегистрировано") }
        }
        route("POST", "api/user/appealWithoutAuth") { c ->
            val t = ticket(null, c, c.need("ls"))
            ok(null, "Обращение № ${t.num} зарегистрировано")
        }
        route("POST", "api/history") { c ->
            val u = s.user(c.token)
            val ls = s.account(u, c.str("ls")).ls
            list(s.tickets.filter { it.userId == u.id && it.ls == ls }.map { t ->
                obj {
                    put("id", t.id); put("date", t.date.toLocalDate().format(dmy)); put("num", t.num); put("theme", t.theme)
                    put("comment", "Обращение с мобильного приложения. Сообщение: ${t.message}."); put("text", t.answer)
                    put("status_id", t.status)
                    put("files", JsonArray(t.files.map(::fileJson))); put("answer_files", JsonArray(t.answerFiles.map(::fileJson)))
                }
            })
        }
        route("GET", "api/history/get(file|replyfile)/([0-9]+)") { c ->
            val u = s.user(c.token)
            val id = c.groups[1].toLong()
            val t = s.tickets.firstOrNull { it.userId == u.id && (if (c.groups[0] == "file") it.files else it.answerFiles).any { f -> f.id == id } }
                ?: fail(404, "Файл не найден")
            ok(obj { put("link", s.fileUrl(s.files.getValue(id))) }).also { t.status = t.status }
        }

        // ---- branches, records, info ----
        route("POST", "api/getBranches") { list(s.offices.map(::officeJson)) }
        route("GET", "api/branch/get/([0-9]+)") { c ->
            val acc = s.account(s.user(c.token), c.groups[0])
            list(s.offices.filter { it.region == acc.region }.map(::officeJson))
        }
        route("POST", "api/getLoadGraph") { c ->
            s.user(c.token)
            val office = office(c.need("officeId"))
            val booked = s.bookings.filter { it.officeId == office.id }
            val days = listOf("Пн", "Вт", "Ср", "Чт", "Пт")
            bare {
                put("total", booked.size)
                put("monthDATA", JsonArray(days.mapIndexed { i, d -> obj { put("string", d); put("data", load(booked.count { it.date.dayOfWeek.value == i + 1 })) } }))
                put("timeDATA", JsonArray(times.map { t -> obj { put("string", t); put("data", load(booked.count { it.time == t })) } }))
            }
        }
        route("POST", "api/getServices") { c ->
            s.user(c.token)
            list(office(c.need("officeId")).themes.map { (id, n) -> obj { put("id", id); put("name", n) } })
        }
        route("POST", "api/getDateForRecord") { c ->
            s.user(c.token)
            val office = office(c.need("officeId"))
            if (c.need("id") !in office.themes) fail(404, "Услуга не найдена")
            list(workDays().filter { d -> freeTimes(office.id, d).isNotEmpty() }.map { JsonPrimitive(it.format(dmy)) })
        }
        route("POST", "api/getTimeForRecord") { c ->
            s.user(c.token)
            val office = office(c.need("officeId"))
            val day = day(c)
            list(freeTimes(office.id, day).map { JsonPrimitive(it) })
        }
        route("POST", "api/createRecord") { c ->
            val u = s.user(c.token)
            val office = office(c.need("officeId"))
            val serviceId = c.need("serviceId")
            val service = office.themes[serviceId] ?: fail(404, "Услуга не найдена")
            val day = day(c)
            val time = c.need("time")
            if (day !in workDays() || time !in freeTimes(office.id, day)) fail(409, "Это время уже занято")
            val b = Booking(s.nextId(), u.id, office.id, serviceId, service, day, time, s.code(6))
            s.bookings += b
            ok(bookingJson(b))
        }
        route("GET", "api/record/get") { c ->
            val u = s.user(c.token)
            val branch = c.query["branchId"]?.takeIf { it.isNotBlank() }
            list(s.bookings.filter { it.userId == u.id && (branch == null || it.officeId == branch) }.map(::bookingJson))
        }
        route("POST", "api/editRecord") { c ->
            val u = s.user(c.token)
            val b = s.bookings.firstOrNull { it.userId == u.id && it.id.toString() == c.str("id") } ?: fail(404, "Запись не найдена")
            val day = day(c)
            val time = c.need("time")
            if (day !in workDays() || time !in freeTimes(b.officeId, day)) fail(409, "Это время уже занято")
            b.date = day; b.time = time
            ok(msg("Запись перенесена на ${day.format(dmy)} $time"))
        }
        route("POST", "api/deleteRecord") { c ->
            val u = s.user(c.token)
            if (!s.bookings.removeIf { it.userId == u.id && it.id.toString() == c.str("id") }) fail(404, "Запись не найдена")
            Reply(json = obj { put("result", true); put("data", JsonNull); put("errorCode", JsonNull); put("errorText", JsonNull) })
        }
        route("POST", "api/user/services") { c ->
            s.user(c.token)
            list(s.offices.mapIndexed { i, o ->
                obj {
                    put("INDEKS", "1${o.id}0000"); put("ADDRESS", o.address)
                    putJsonArray("TELEFON") { add(JsonPrimitive("8 800 100-00-0${o.id}")) }; put("EMAIL", "office${o.id}@example.ru")
                    putJsonArray("REZHIM_RABOTY") { add(JsonPrimitive("Пн–Пт 09:00–18:00")); add(JsonPrimitive("Сб–Вс выходной")) }
                    put("SHIROTA", 56.0 + i * 0.01); put("DOLGOTA", 44.0 + i * 0.01)
                }
            })
        }
        route("GET", "api/get_faq") { c ->
            val branch = branchOf(s.user(c.token))
            list(FAQ.mapIndexed { i, (cat, items) ->
                obj {
                    put("category_id", i + 1); put("category_name", cat)
                    put("faq", JsonArray(items.map { (q, a) -> obj { put("quastion", q); put("answer", a); put("branchId", branch) } }))
                }
            })
        }
        route("GET", "api/poll/get") { c ->
            val branch = branchOf(s.user(c.token))
            list(POLLS.mapIndexed { i, p -> obj { put("name", p); put("link", "${s.baseUrl}poll/${i + 1}"); put("branchId", branch) } })
        }
        route("GET", "poll/([0-9]+)") { c ->
            val name = POLLS.getOrNull(c.groups[0].toInt() - 1) ?: fail(404, "Опрос не найден")
            html(name, "<p>Оцените качество обслуживания от 1 до 5.</p>")
        }
        route("POST", "api/isu") { c ->
            val acc = s.account(s.user(c.token), c.str("ls"))
            list(acc.meters.filter { c.str("RowID") == null || it.rowId == c.str("RowID") }.map { obj { put("RowID", it.rowId); put("command", c.str("command")) } })
        }

        // ---- SBP bank dictionaries for the bank selector ----
        route("GET", "(qr|sub)/proxyapp/c2bmembers.json") { c ->
            val body = c2bMembers(c.groups[0]).toString().toByteArray()
            val etag = "\"" + MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) } + "\""
            if (c.exchange.requestHeaders.getFirst("If-None-Match") == etag) Reply(304, headers = mapOf("ETag" to etag))
            else Reply(bytes = body, headers = mapOf("ETag" to etag))
        }
        route("GET", "files/logo/([^/]+)\\.png") { c ->
            val index = BANKS.indexOfFirst { it.first == c.groups[0] }.takeIf { it >= 0 } ?: fail(404, "Файл не найден")
            Reply(bytes = logo(Color.HSBtoRGB(index.toFloat() / BANKS.size, 0.6f, 0.8f)), contentType = "image/png")
        }
        route("GET", "debug/codes") { c ->
            val login = c.query["login"] ?: fail(422, "Укажите login")
            bare { put("code", s.sentCodes[login] ?: fail(404, "Кодов не отправлялось")) }
        }
    }

    /** FAQ and polls are kept per branch; the app takes the branch from the first two digits of the account number. */
    private fun branchOf(u: User) = u.mainLs?.take(2)?.toIntOrNull() ?: 0

    private fun options(u: User) = JsonObject(u.options.mapValues { JsonPrimitive(it.value) })

    private fun address(a: BillingAccount) = a.address.let { "${it[1]}, ${it[2]}, д. ${it[3]}" + (if (it[4].isNotEmpty()) ", корп. ${it[4]}" else "") + ", кв. ${it[6]}" }

    private fun accountShort(u: User, ls: String) = obj {
        val a = s.accounts.getValue(ls)
        put("billing_object_id", a.id); put("billing_object_number", a.ls); put("ls_name", u.bound[ls]); put("main_ls", if (u.mainLs == ls) "1" else "0")
        put("ADRES", address(a)); put("BALANS", a.balance); put("LS", a.ls)
    }

    private fun accountFull(u: User, a: BillingAccount) = obj {
        val short = accountShort(u, a.ls)
        short.forEach { (k, v) -> put(k, v) }
        val paid = a.transactions.filter { it.date.month == LocalDateTime.now().month }.sumOf { it.amount }
        val peni = a.services.sumOf { it.peni }
        val due = a.services.sumOf { it.due }
        put("EMAILVCHEK", a.receiptEmail ?: u.email)
        putJsonObject("ADRESMASS") {
            put("RAYON", a.address[0]); put("NP", a.address[1]); put("ULICA", a.address[2]); put("DOM", a.address[3])
            put("KORP", a.address[4]); put("LITERA", a.address[5]); put("KVARTIRA", a.address[6]); put("KOMNATA", ""); put("LU", a.ls)
        }
        put("VHPENI", rub(peni)); put("DELO", a.id); put("DOKSOBS", "Договор № ${a.id}")
        put("DOLGNA", LocalDate.now().minusMonths(1).toString().take(7)); put("ZHILPLOSCH", "42.5"); put("ISHPENI", rub(peni))
        put("KACHESTVO", "Собственник"); put("KOMNATY", "2"); put("KOPLATE", rub(a.balance - peni)); put("KOPLATESPENI", rub(a.balance))
        put("NACHISLENO", rub(due)); put("OBSCHPLOSCH", "54.1"); put("OPLACHENO", rub(paid))
        put("OPLACHENOZAKRMES", rub(paid)); put("OPLACHENOPENI", "0.00"); put("OPLACHENOPENIZAKRMES", "0.00"); put("OPLACHENOSPENI", rub(paid))
        put("OPLPENI", "0.00"); put("PVHSALDO", rub(a.balance - due - peni + paid)); put("PENI", rub(peni)); put("PERERASCHET", "0.00")
        val (surname, name, patronymic) = (a.ownerFio.split(' ') + listOf("", "")).take(3)
        put("STRF", surname); put("STRI", name); put("STRO", patronymic); put("TELEFONVCHEK", a.phone); put("TELNANIM", a.phone)
        put("FIONANIM", a.ownerFio); put("FIOPOLN", a.ownerFio); put("CHISLPROP", "2"); put("UrgentPayment", a.balance > 200_000)
        put("USLUGIVTCH", JsonArray(a.services.map { obj { put("NAZVANIE", it.name); put("SUMMA", (it.due + it.peni) / 100.0) } }))
        putJsonObject("flags") {
            put("hasRecord", u.options["hasRecord"] == 1); put("hasGraph", u.options["hasGraph"] == 1); put("storeLink", "")
            put("hasPoll", u.options["hasPoll"] == 1); put("hasFaq", u.options["hasFaq"] == 1); put("hasSun", false); put("hasVideo", false)
            put("hasCounters", a.meters.isNotEmpty()); put("hasSmartCounters", false); put("hasNotifications", a.notifications.any { !it.read })
            put("hasRestriction", false); put("noelectricity", u.options["noelectricity"] == 1)
        }
        put("promo", JsonNull); put("banners", JsonArray(emptyList()))
    }

    private fun meterJson(m: Meter) = obj {
        put("ASKUE", "0"); put("RowID", m.rowId); put("ZavodNomer", m.serial); put("Razradnost", "6"); put("KoefTrans", "1")
        put("Tarifnost", m.tariffs.size.toString()); put("NazvanieUslugi", m.service); put("NomerUslugiForBilling", m.serviceCode)
        put("errorCode", "0"); put("errorMessage", ""); put("MaxPok", m.maxPok); put("NeedCheck", false)
        put("Tarif", JsonArray(m.tariffs.map { t ->
            obj {
                put("PredPok", t.lastValue?.let(::fmt)); put("DatePok", t.lastDate?.toString()); put("NazvanieTarifa", t.name)
                put("NomerTarifa", t.no); put("CanRemove", t.canRemove)
                putJsonObject("from_stack") { put("NazvanieTarifa", t.name); put("NazvanieUslugi", m.service) }
            }
        }))
    }

    /** Gateways every service can be paid through: the bank's card page, SBP, the pay app, the digital rouble. */
    private val MERCHANTS = listOf("bank", "sbp", "sberpay", "cbdc")

    private fun usl(amount: Long, peni: Long, name: String, code: String) = obj {
        put("AMOUNT", rub(amount)); put("AMOUNT_PENI", rub(peni)); put("NAME", name); put("CODE_IN_BILLING", code)
    }

    /** Amounts due per service; with [total], the total spread over the services in their order (debts first). */
    private fun paymentParams(u: User, a: BillingAccount, total: Long?) = obj {
        var left = total ?: 0
        val services = a.services.mapIndexed { i, sv ->
            val due = sv.due + sv.peni
            val amount = if (total == null) due else if (i == a.services.lastIndex) left else minOf(left, due.coerceAtLeast(0)).also { left -= it }
            obj { put("name", sv.name); put("nds", "20"); put("codeInBilling", sv.code); put("amount", (if (total == null) sv.due else amount).toString()); put("peni", (if (total == null) sv.peni else 0).toString()); put("merchant", JsonArray(MERCHANTS.map(::JsonPrimitive))) }
        }
        put("services", JsonArray(services))
        // the bank's card page, then the saved cards
        put("methods", JsonArray(listOf(obj { put("merchant", "bank"); put("type", "BANK"); put("name", "Банковская карта") }) +
            u.cards.map { obj { put("merchant", it.merchant); put("type", "CARD"); put("name", "Карта ${it.mask}"); put("id", it.id.toString()); put("mps", it.mps); put("mask", it.mask) } }))
        putJsonArray("sbpMerchants") { add(JsonPrimitive("sbp")) }
        putJsonArray("sberPayMerchants") { add(JsonPrimitive("sberpay")) }
        put("distribPay", true)
        putJsonArray("cbdcMerchants") { add(JsonPrimitive("cbdc")) }
    }

    private fun newOrder(u: User, c: Call, usls: List<Pair<String, Long>>, merchant: String): Order {
        val acc = s.account(u, c.str("ls"))
        if (usls.isEmpty() || usls.any { it.second < 0 }) fail(422, "Некорректные суммы по услугам")
        val total = usls.sumOf { it.second }
        if (total <= 0) fail(422, "Сумма должна быть больше нуля")
        return Order(s.nextId().toString(), u.id, acc.ls, total, usls, c.str("save_card") == "true" || c.str("save_card") == "1",
            c.str("payGatewayCode") ?: merchant).also { s.orders[it.id] = it }
    }

    private fun complete(o: Order) {
        val acc = s.accounts[o.ls] ?: return
        val u = s.users.firstOrNull { it.id == o.userId } ?: return
        if (o.recurrent != null) s.recurrents[acc.ls to o.merchant] = o.recurrent
        if (o.saveCard) u.cards += Card(s.nextId(), o.merchant, "c${o.id}", "4276 **** **** ${o.id.takeLast(4).padStart(4, '0')}", "MIR")
        if (o.recurrent != null && o.usls.isEmpty()) return
        for ((code, amount) in o.usls) acc.services.firstOrNull { it.code == code }?.let { sv ->
            val toPeni = minOf(sv.peni, amount); sv.peni -= toPeni; sv.due -= amount - toPeni
        }
        acc.transactions += Transaction(o.id.toLong(), acc.ls, LocalDateTime.now().withNano(0),
            APP_CHANNEL, o.amount, null)
    }

    private fun cardJson(u: User, card: Card) = obj {
        put("id", card.id); put("account_id", u.id); put("merchant_id", card.merchant); put("merchant_name", card.merchant)
        put("bank_name", "Банк"); put("card_id", card.cardId); put("card_name", "Карта"); put("card_mask", card.mask); put("card_mps", card.mps)
    }

    private fun ticket(userId: Long?, c: Call, ls: String): Ticket {
        val text = c.need("message")
        val theme = c.need("theme").let { t -> THEMES.firstOrNull { it.first == t }?.second ?: t }
        if (c.str("email").isNullOrBlank() && c.str("phone").isNullOrBlank()) fail(422, "Укажите телефон или e-mail для ответа")
        val files = c.array("files").map { f ->
            val name = f.str("name") ?: "file"
            val bytes = runCatching { Base64.getDecoder().decode(f.str("data").orEmpty()) }.getOrElse { fail(422, "Файл $name повреждён") }
            s.storeFile(name, if (name.endsWith(".pdf", true)) "application/pdf" else "application/octet-stream", bytes)
        }
        val id = s.nextId()
        return Ticket(id, "${LocalDate.now().year}-$id", userId, ls, LocalDateTime.now(), theme, text, files).also { s.tickets += it }
    }

    private fun fileJson(f: StoredFile) = obj { put("id", f.id); put("size", f.bytes.size.toLong()); put("name", f.name); put("type", f.type) }

    private fun office(id: String) = s.offices.firstOrNull { it.id == id } ?: fail(404, "Офис не найден")
    private fun officeJson(o: Office) = obj { put("officeId", o.id); put("name", o.name); put("address", o.address) }
    private fun workDays() = (1L..14L).map { LocalDate.now().plusDays(it) }.filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
    private fun freeTimes(officeId: String, day: LocalDate) = times.filter { t -> s.bookings.none { it.officeId == officeId && it.date == day && it.time == t } }
    private fun load(n: Int) = when { n == 0 -> "Низкая"; n < 3 -> "Средняя"; else -> "Высокая" }
    private fun bookingJson(b: Booking) = obj {
        put("id", b.id); put("completion", !b.date.isAfter(LocalDate.now())); put("service", b.service); put("serviceId", b.serviceId)
        put("branch", office(b.officeId).name); put("branchId", b.officeId); put("date", "${b.date.format(dmy)} ${b.time}"); put("code", b.code)
    }

    private fun report(acc: BillingAccount, title: String, body: String): Reply {
        val f = s.storeFile("report_${acc.ls}_${s.nextId()}.html", "text/html", page(title, "<p>Лицевой счёт ${acc.ls}, ${acc.ownerFio}</p>$body<p>Итого к оплате: ${money(acc.balance)} ₽</p>"))
        return bare { put("result", true); put("url", s.fileUrl(f)) }
    }

    private fun page(title: String, body: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray()
    private fun html(title: String, body: String) = Reply(bytes = page(title, body), contentType = "text/html; charset=utf-8")
    private fun money(kop: Long) = "%d.%02d".format(kop / 100, Math.abs(kop % 100))
    /** Roubles with kopecks, as the app reads the balance details and the pre-calculation: 203760 → "2037.60". */
    private fun rub(kop: Long) = BigDecimal.valueOf(kop, 2).toPlainString()
    private fun fmt(v: Double) = if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()

    /** A bank's placeholder logo: a square PNG of one colour. */
    private fun logo(rgb: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { rgb }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun c2bMembers(kind: String) = obj {
        put("version", "1.0")
        put("dictionary", JsonArray(BANKS.map { (schema, pkg, name) ->
            obj { put("schema", if (kind == "sub") "${schema}sub" else schema); put("package_name", pkg); put("bankName", name); put("logoURL", "${s.baseUrl}files/logo/$schema.png") }
        }))
    }

    companion object {
        /** The channel that payments made from the app are recorded under; their receipts are served. */
        const val APP_CHANNEL = "Мобильное приложение"
        val THEMES = listOf("1" to "Начисления и оплата", "2" to "Показания счётчиков", "3" to "Работа приложения", "4" to "Другое")
        val FAQ = listOf(
            "Оплата" to listOf("Когда поступит платёж?" to "Платёж зачисляется в течение 1–3 рабочих дней.",
                "Как получить чек?" to "Чек доступен в истории платежей."),
            "Счётчики" to listOf("Когда передавать показания?" to "В период приёма показаний, указанный на экране счётчиков."),
        )
        val POLLS = listOf("Качество обслуживания в офисе", "Удобство приложения")
        val BANKS = listOf(
            Triple("bank100000000001", "ru.example.bank.one", "Первый банк"),
            Triple("bank100000000002", "ru.example.bank.two", "Второй банк"),
            Triple("bank100000000003", "ru.example.bank.three", "Третий банк"),
        )
    }
}
