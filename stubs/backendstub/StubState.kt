// Stand-in for the app's backend (see BackendStub): the in-memory state the stub serves, with its
// seed data (one user, two billing accounts with meters, offices, FAQ, polls and service points).
package backendstub

import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class User(
    val id: Long,
    var login: String,
    var email: String?,
    var password: String,
    val createdAt: LocalDateTime,
    var updatedAt: LocalDateTime = createdAt,
) {
    val options = linkedMapOf("hasRecord" to 1, "hasGraph" to 1, "hasStore" to 0, "hasPoll" to 1, "hasFaq" to 1,
        "promo" to 0, "noelectricity" to 0, "hasDocs" to 1, "hasServices" to 1)
    val devices = mutableSetOf<String>()
    val cards = mutableListOf<Card>()
    /** Bound accounts: number → name; the first [mainLs] is the main one. */
    val bound = linkedMapOf<String, String>()
    var mainLs: String? = null
}

class Card(val id: Long, val merchant: String, val cardId: String, val mask: String, val mps: String)

class Session(val userId: Long, val expiresAt: Long)

class Tariff(val no: Int, val name: String, val price: Long, var lastValue: Double?, var lastDate: LocalDateTime?, var canRemove: Int = 0)

class Meter(val rowId: String, val serial: String, val service: String, val serviceCode: String, val maxPok: Double, val tariffs: List<Tariff>)

class Reading(val rowId: String, val date: LocalDateTime, val values: Map<Int, Double>, val previous: Map<Int, Double?>)

class Transaction(val id: Long, val ls: String, val date: LocalDateTime, val source: String, val amount: Long, val receiptFile: Long?)

class Service(val name: String, val code: String, var due: Long, var peni: Long = 0)

class BillingAccount(
    val ls: String, val id: String, val address: List<String>, val ownerFio: String, val phone: String,
    val region: String, val services: MutableList<Service>, val meters: List<Meter>,
) {
    val balance: Long get() = services.sumOf { it.due + it.peni }
    val readings = mutableListOf<Reading>()
    val transactions = mutableListOf<Transaction>()
    val notifications = mutableListOf<Notification>()
    var receiptMethod = "POST"
    var receiptEmail: String? = null
    val surname: String get() = ownerFio.substringBefore(' ')
}

class Notification(val stackId: String, val code: String, val title: String, val body: String, var read: Boolean = false)

class Order(val id: String, val userId: Long, val ls: String, val amount: Long, val usls: List<Pair<String, Long>>,
            val saveCard: Boolean, val merchant: String, val recurrent: Recurrent? = null) {
    var status = "new"
}

class Recurrent(var active: Boolean, var maxAmount: Long, var dayPay: Int)

class StoredFile(val id: Long, val name: String, val type: String, val bytes: ByteArray)

class Ticket(val id: Long, val num: String, val userId: Long?, val ls: String, val date: LocalDateTime, val theme: String,
             val message: String, val files: List<StoredFile>) {
    var answer: String? = null
    val answerFiles = mutableListOf<StoredFile>()
    var status = 1
}

class Office(val id: String, val name: String, val address: String, val region: String, val themes: Map<String, String>)

class Booking(val id: Long, val userId: Long, val officeId: String, val serviceId: String, val service: String,
              var date: LocalDate, var time: String, val code: String)

class Registration(val login: String, val password: String, val email: String?, val sms: String, val mailCode: String?)

class StubState {
    var baseUrl = "http://127.0.0.1:8080/"
    /** Tests move the clock forward to let tokens expire. */
    var clockOffsetMillis = 0L
    var tokenTtlMillis = 24 * 60 * 60 * 1000L
    /** Days of the month when meter readings are taken (PeriodSch). */
    var readingsFrom = 1
    var readingsTo = 31
    fun now(): Long = System.currentTimeMillis() + clockOffsetMillis

    private val ids = AtomicLong(100)
    private val random = SecureRandom()
    fun nextId(): Long = ids.incrementAndGet()
    fun code(digits: Int = 5): String = (1..digits).map { random.nextInt(10) }.joinToString("")

    val users = mutableListOf<User>()
    val sessions = mutableMapOf<String, Session>()
    val accounts = linkedMapOf<String, BillingAccount>()
    val salts = mutableMapOf<String, String>()
    val registrations = mutableMapOf<String, Registration>()
    val resetCodes = mutableMapOf<String, String>()
    val resetConfirmed = mutableSetOf<String>()
    val phoneChanges = mutableMapOf<Long, Pair<String, String>>()
    /** The last code "sent" to each phone or e-mail (GET debug/codes?login=). */
    val sentCodes = mutableMapOf<String, String>()
    val orders = mutableMapOf<String, Order>()
    val recurrents = mutableMapOf<Pair<String, String>, Recurrent>()
    val files = mutableMapOf<Long, StoredFile>()
    val tickets = mutableListOf<Ticket>()
    val offices = mutableListOf<Office>()
    val bookings = mutableListOf<Booking>()

    fun issueToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(user.id, now() + tokenTtlMillis)
        return token
    }

    fun user(token: String?): User {
        val session = token?.let { sessions[it] }
        if (session == null || session.expiresAt < now()) {
            token?.let { sessions.remove(it) }
            throw ApiError(401, 401, "Сессия истекла. Войдите заново")
        }
        return users.firstOrNull { it.id == session.userId } ?: throw ApiError(401, 401, "Пользователь не найден")
    }

    fun userByLogin(login: String): User? = users.firstOrNull { it.login == login || it.email.equals(login, true) }

    fun account(user: User, ls: String?): BillingAccount {
        if (ls == null || ls !in user.bound) throw ApiError(404, 404, "Лицевой счёт $ls не привязан")
        return accounts.getValue(ls)
    }

    fun newSalt(phone: String): String {
        val letters = "abcdefghijklmnopqrstuvwxyz"
        // digits at fixed places so that the digest exists: armed by the first, then start, then length ≥ 5
        val start = random.nextInt(6)
        val length = 5 + random.nextInt(5)
        val chars = (0 until 24).map { letters[random.nextInt(letters.length)] }.toMutableList()
        chars[0] = ('0' + random.nextInt(10)); chars[1] = '0' + start; chars[2] = '0' + length
        return chars.joinToString("").also { salts[phone] = it }
    }

    /** The digest the client computes from the salt: Base64 of the MD5 hex of salt[a, a+b). */
    fun digestOf(salt: String): String {
        var armed = false
        var start = -1
        var length = 0
        for (c in salt) if (c.isDigit()) {
            val d = c.digitToInt()
            if (!armed) armed = true else if (start == -1) start = d else if (d >= 5) { length = d; break }
        }
        if (start < 0 || length <= 0) return ""
        val md5 = MessageDigest.getInstance("MD5").digest(salt.substring(start, start + length).toByteArray())
        val hex = md5.joinToString("") { "%02x".format(it) }
        return Base64.getEncoder().encodeToString(hex.toByteArray())
    }

    fun checkDigest(phone: String, digest: String?) {
        val salt = salts[phone] ?: throw ApiError(400, 1001, "Запросите код заново")
        if (digest.isNullOrBlank() || digest != digestOf(salt)) throw ApiError(400, 1002, "Проверка не пройдена. Повторите попытку")
        salts.remove(phone)
    }

    fun storeFile(name: String, type: String, bytes: ByteArray): StoredFile =
        StoredFile(nextId(), name, type, bytes).also { files[it.id] = it }

    /** A file's address ends in its own name, which the app saves a download under. */
    fun fileUrl(file: StoredFile) = "${baseUrl}files/${file.id}/" + URLEncoder.encode(file.name, Charsets.UTF_8).replace("+", "%20")

    init { seed() }

    private fun seed() {
        val start = LocalDateTime.now().minusMonths(3).withDayOfMonth(20).withHour(10).withMinute(0).withSecond(0).withNano(0)
        val user = User(1, SEED_LOGIN, "ivanov@example.ru", SEED_PASSWORD, start.minusYears(1))
        users += user
        fun meters(prefix: String) = listOf(
            Meter("${prefix}01", "E-${prefix}4471", "Электроснабжение", "EL", 900.0, listOf(
                Tariff(1, "День", 685, 1520.0, start, 0), Tariff(2, "Ночь", 312, 830.0, start, 0))),
            Meter("${prefix}02", "W-${prefix}1180", "Холодное водоснабжение", "HV", 30.0, listOf(
                Tariff(1, "Однотарифный", 5120, 212.0, start, 0))),
        )
        accounts["1001234567"] = BillingAccount("1001234567", "5001", listOf("Центральный", "г. Мирный", "ул. Ленина", "12", "", "", "34"),
            "Иванов Иван Иванович", SEED_LOGIN, "north",
            mutableListOf(Service("Содержание жилья", "100", 150_000), Service("Электроснабжение", "EL", 154_300),
                Service("Холодное водоснабжение", "HV", 48_210, 1_250)), meters("10"))
        accounts["1007654321"] = BillingAccount("1007654321", "5002", listOf("Заречный", "г. Мирный", "ул. Мира", "5", "1", "", "7"),
            "Иванов Иван Иванович", SEED_LOGIN, "north",
            mutableListOf(Service("Электроснабжение", "EL", 0)), meters("20").take(1))
        accounts["1009990001"] = BillingAccount("1009990001", "5003", listOf("Северный", "г. Мирный", "ул. Садовая", "3", "", "", "1"),
            "Петрова Анна Сергеевна", "79005550011", "south",
            mutableListOf(Service("Электроснабжение", "EL", 72_000)), meters("30").take(1))
        user.bound["1001234567"] = "Квартира"
        user.mainLs = "1001234567"
        accounts.getValue("1001234567").apply {
            transactions += Transaction(nextId(), ls, start.minusMonths(1).plusDays(2), "Банковская карта", 210_000, null)
            transactions += Transaction(nextId(), ls, start.plusDays(1), "СБП", 180_500, null)
            notifications += Notification("NOTIFICATION_DEBT", "debt", "Задолженность", "Оплатите задолженность до конца месяца")
        }
        offices += Office("1", "Центральный офис", "г. Мирный, ул. Ленина, 1", "north", mapOf("11" to "Консультация", "12" to "Заключение договора"))
        offices += Office("2", "Офис Заречный", "г. Мирный, ул. Мира, 40", "north", mapOf("21" to "Консультация", "22" to "Замена счётчика"))
        offices += Office("3", "Офис Южный", "г. Южный, ул. Победы, 2", "south", mapOf("31" to "Консультация"))
    }

    companion object {
        const val SEED_LOGIN = "79001234567"
        const val SEED_PASSWORD = "secret123"
    }
}
