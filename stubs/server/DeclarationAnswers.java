/*
 * Stand-in for the bank's gateway server (not the bank's code): the business case. Its login goes to
 * the business-portfolio server: the business's number and phone ask for a code, which the server sends to that
 * phone, and the code opens a session for the business. The declarants and declarations come from the data file's
 * "businessCase" key; new, edited and deleted declarations (cash, checks and coupons envelopes) are kept with them
 * and show in the later lists. The business case's logout goes to the plain pkmslogout path (BankAnswers). The owners
 * an account's user declares for the business case are the account's "accountOwners"; added, updated and
 * deleted owners are kept there.
 */
package server;

import static server.BankAnswers.ok;
import static server.BankAnswers.wrap;
import static server.BankData.objects;
import static server.BankData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

final class DeclarationAnswers {

    private DeclarationAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // The portfolio login shares its name with the app's login; it is the one that carries the business's phone.
        BankAnswers.Handler appLogin = answers.lobbyHandler("login");
        answers.lobby("login", call -> {
            if (call.field("PhoneNumber") == null) {
                return appLogin.answer(call);
            }
            if (business(data, call) == null) {
                return BankAnswers.error("E100125", "The business number or phone is wrong.");
            }
            JsonObject status = new JsonObject();
            status.addProperty("Status", "SUCCESS");
            return ok(wrap("BusinessCaseLogin", status));
        });

        answers.lobby("authentication", call -> {
            JsonObject business = business(data, call);
            if (business == null || !str(business, "otp").equals(call.field("OTP"))) {
                return BankAnswers.error("E100127", "The code is wrong.");
            }
            JsonObject login = new JsonObject();
            login.addProperty("Status", "SUCCESS");
            login.addProperty("MI6", BankData.md5Hex(call.field("Uid")));
            return answers.withSession(business, ok(wrap("Login", login)));
        });

        // Without a body: all the business's declarants; with an account (a new declaration's): that declarant, with
        // the business's branches and stores it may declare for.
        answers.titan("businessCase/declaresManagement", call -> {
            String account = call.field("AccountNumber");
            JsonArray declarants = new JsonArray();
            for (JsonObject declarant : objects(call.user().getAsJsonArray("declarants"))) {
                if (account == null || account.equals(str(declarant, "AccountNum"))) {
                    declarants.add(declarant.deepCopy());
                }
            }
            JsonObject management = new JsonObject();
            management.add("BusinessCaseDeclaresManagementBlock", wrap("BusinessCaseDeclaresManagementEntry", declarants));
            management.addProperty("CashDeclarationLimit", str(call.user(), "cashDeclarationLimit"));
            return ok(wrap("Response", management));
        });

        answers.titan("businessCase/viewQuadeDex", call -> {
            JsonArray declarations = new JsonArray();
            for (JsonObject declaration : objects(call.user().getAsJsonArray("declarations"))) {
                JsonObject entry = declaration.deepCopy();
                // A cash envelope carries a count for each denomination, none where it has no such notes or coins.
                for (String denomination : str(entry, "RecordType").equals("A") ? DENOMINATIONS : new String[0]) {
                    if (!entry.has("Item" + denomination)) {
                        entry.addProperty("Item" + denomination, 0);
                    }
                }
                declarations.add(entry);
            }
            return ok(wrap("BusinessCaseViewQuadeDex", wrap("BusinessCaseViewQuadeDexBlock",
                    wrap("BusinessCaseViewQuadeDexEntry", declarations))));
        });

        // The cash an account may still declare today (bank, branch and account in the path): the business's daily
        // limit less what the account declared today.
        answers.titan("businessCase/declareGetMaxAmmount", call -> {
            String account = call.param(2);
            BigDecimal limit = BankData.dec(call.user(), "cashDeclarationLimit");
            BigDecimal declared = BigDecimal.ZERO;
            int envelopes = 0;
            for (JsonObject declaration : objects(call.user().getAsJsonArray("declarations"))) {
                if (str(declaration, "AccountNum").equals(account) && str(declaration, "CreateDate").equals(BankData.today())) {
                    declared = declared.add(BankData.dec(declaration, "DeclarationAmount"));
                    envelopes++;
                }
            }
            JsonObject max = new JsonObject();
            max.addProperty("MaxAmmount", limit.subtract(declared).max(BigDecimal.ZERO).toPlainString());
            max.addProperty("EnvelopeAmmount", String.valueOf(envelopes));
            max.addProperty("MaxDeclarationAmmount", limit.toPlainString());
            max.addProperty("DepositAmmount", declared.toPlainString());
            max.addProperty("MaxDepositAmmount", limit.toPlainString());
            return ok(wrap("Response", max));
        });

        // A new cash declaration (an envelope's barcode, its count per denomination and their total) for one of the
        // business's declarants: kept as the business's next envelope, declared today.
        answers.titan("businessCase/newQuadeDex", call -> {
            JsonObject declarant = declarant(call.user(), call.field("AccountNum"));
            if (declarant == null) {
                return BankAnswers.error("E400404", "The account is not one of the business's declarants.");
            }
            JsonObject declaration = newEnvelope(call.user(), declarant, "A", call.field("Barcode"), BankData.today());
            setCash(declaration, call);
            if (call.field("FirmBranch") != null) {
                declaration.addProperty("FirmBranch", call.field("FirmBranch"));
                declaration.addProperty("StoreId", call.field("StoreId"));
            }
            return quadeDex(declaration);
        });

        // An edited cash declaration (its envelope number with the new counts) takes the new counts and total.
        answers.titan("businessCase/updateQuadeDex", call -> {
            JsonObject declaration = envelope(call.user(), "A", "EnvelopeNum", call.field("EnvelopeNum"), call.field("AccountNum"));
            if (declaration == null) {
                return BankAnswers.error("E400404", "The declaration was not found.");
            }
            setCash(declaration, call);
            return quadeDex(declaration);
        });

        answers.titan("businessCase/deleteQuadeDex", call -> {
            JsonObject declaration = envelope(call.user(), "A", "EnvelopeNum", call.field("EnvelopeNum"), call.field("AccountNum"));
            if (declaration == null) {
                return BankAnswers.error("E400404", "The declaration was not found.");
            }
            call.user().getAsJsonArray("declarations").remove(declaration);
            JsonObject deleted = new JsonObject();
            deleted.addProperty("DeclarationStatusDescription", "Deleted");
            deleted.addProperty("DeleteDate", BankData.today());
            return ok(wrap("BusinessCaseDeleteQuadeDex", deleted));
        });

        registerEnvelopes(answers);

        answers.titan("businessCase/viewDeclarationDetails", call -> {
            for (JsonObject declaration : objects(call.user().getAsJsonArray("declarations"))) {
                if (str(declaration, "EnvelopeNum").equals(call.field("EnvelopeNum"))) {
                    return ok(wrap("Response", cashDetails(declaration)));
                }
            }
            return BankAnswers.error("E400404", "The declaration was not found.");
        });

        registerOwners(answers);
    }

    /**
     * Checks ("C") and coupons ("B") envelopes: a new one (its barcode, how many checks or coupons and their total) is
     * kept as the business's next envelope, its deposit number being its envelope number; an edit changes the count
     * and total; a deletion drops it. The details list the checks or coupons the branch scanned (the data file's
     * "checks" or "bills" of the envelope), their total and its difference from the declared one.
     */
    private static void registerEnvelopes(BankAnswers answers) {
        for (String type : new String[] {"C", "B"}) {
            String kind = type.equals("C") ? "Check" : "Bill";
            answers.titan("businessCase/new" + kind + "Envelope", call -> {
                JsonObject declarant = declarant(call.user(), call.field("AccountNumber"));
                if (declarant == null) {
                    return BankAnswers.error("E400404", "The account is not one of the business's declarants.");
                }
                String reportDate = call.field("ReportDate") != null ? call.field("ReportDate") : BankData.today();
                JsonObject declaration = newEnvelope(call.user(), declarant, type, call.field("BarCode"), reportDate);
                declaration.addProperty("DepositNumber", str(declaration, "EnvelopeNum"));
                setEnvelopeTotals(declaration, call);
                return ok(serviceStatus());
            });
            answers.titan("businessCase/update" + kind + "Envelope", call -> {
                JsonObject declaration = envelope(call.user(), type, "DepositNumber", call.field("DepositNumber"), call.field("AccountNumber"));
                if (declaration == null) {
                    return BankAnswers.error("E400404", "The envelope was not found.");
                }
                setEnvelopeTotals(declaration, call);
                return ok(serviceStatus());
            });
            answers.titan("businessCase/delete" + kind + "Envelope", call -> {
                JsonObject declaration = envelope(call.user(), type, "DepositNumber", call.field("DepositNumber"), call.field("AccountNumber"));
                if (declaration == null) {
                    return BankAnswers.error("E400404", "The envelope was not found.");
                }
                call.user().getAsJsonArray("declarations").remove(declaration);
                return ok(serviceStatus());
            });
        }

        answers.titan("businessCase/getCheckEnvelopeDetails", call -> {
            JsonObject declaration = envelope(call.user(), "C", "DepositNumber", call.field("DepositNumber"), null);
            if (declaration == null) {
                return BankAnswers.error("E400404", "The envelope was not found.");
            }
            JsonObject declarant = declarant(call.user(), str(declaration, "AccountNum"));
            JsonArray checks = new JsonArray();
            BigDecimal scanned = BigDecimal.ZERO;
            for (JsonObject check : objects(declaration.getAsJsonArray("checks"))) {
                JsonObject entry = fields(check, "CheckNumber", "CheckAmount", "CheckFromNumber", "PaymentDate", "CheckStatus",
                        "CheckStatusDescription", "StatusName", "RejectReason1", "RejectReason2", "ImageID", "ImageType",
                        "CheckStatus633", "Deposit633", "RejectEnvelopFlag", "UpdateEnvelopFlag");
                entry.addProperty("AccountEntity", str(declarant, "Bank"));
                entry.addProperty("AccountBranch", str(declarant, "AccountBranch"));
                entry.addProperty("AccountNum", str(declaration, "AccountNum"));
                entry.addProperty("BarCode", str(declaration, "Barcode"));
                entry.addProperty("DepositNumber", str(declaration, "DepositNumber"));
                entry.addProperty("CheckSequenceNumber", String.valueOf(checks.size() + 1));
                entry.addProperty("ReportTime", str(declaration, "CreateTime"));
                scanned = scanned.add(BankData.dec(check, "CheckAmount"));
                checks.add(entry);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Barcode", str(declaration, "Barcode"));
            envelope.addProperty("DepositNumber", str(declaration, "DepositNumber"));
            envelope.addProperty("PerformerFirstName", str(declaration, "DeclaresFirstName"));
            envelope.addProperty("PerformerLastName", str(declaration, "DeclaresLastName"));
            envelope.addProperty("DiffAmount", BankData.money(BankData.dec(declaration, "DeclarationAmount").subtract(scanned)));
            envelope.addProperty("AmountScanned", scanned);
            envelope.addProperty("TotalScanned", checks.size());
            envelope.addProperty("ReportDate", str(declaration, "ReportDate"));
            envelope.addProperty("ImageID", "");
            JsonObject details = new JsonObject();
            details.add("ChecksBlock", wrap("ChecksEntry", checks));
            details.add("EnvelopeDetails", envelope);
            return ok(wrap("BusinessCaseGetCheckEnvelopesDetails", details));
        });

        answers.titan("businessCase/getBillEnvelopeDetails", call -> {
            JsonObject declaration = envelope(call.user(), "B", "DepositNumber", call.field("DepositNumber"), null);
            if (declaration == null) {
                return BankAnswers.error("E400404", "The envelope was not found.");
            }
            JsonArray bills = new JsonArray();
            BigDecimal scanned = BigDecimal.ZERO;
            for (JsonObject bill : objects(declaration.getAsJsonArray("bills"))) {
                JsonObject entry = fields(bill, "BeneficiaryCode", "BeneficiaryName", "BillAmount", "BillType", "GroupNumber",
                        "LeftReference", "OperationDescription", "OtherReference", "PaymentMethod", "ReadFlag", "RightReference");
                entry.addProperty("BillSequence", String.valueOf(bills.size() + 1));
                entry.addProperty("SequenceNumber", String.valueOf(bills.size() + 1));
                scanned = scanned.add(BankData.dec(bill, "BillAmount"));
                bills.add(entry);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("DiffAmount", BankData.money(BankData.dec(declaration, "DeclarationAmount").subtract(scanned)));
            envelope.addProperty("EnvBillsAmount", scanned);
            envelope.addProperty("EnvBillsCount", bills.size());
            JsonObject details = new JsonObject();
            details.add("BillDetailsBlock", wrap("BillDetailsEntry", bills));
            details.add("EnvelopeEntry", envelope);
            return ok(wrap("BusinessCaseGetBillEnvelopeDetails", details));
        });
    }

    /** The business's declarant of the account, or null. */
    private static JsonObject declarant(JsonObject business, String account) {
        for (JsonObject candidate : objects(business.getAsJsonArray("declarants"))) {
            if (str(candidate, "AccountNum").equals(account)) {
                return candidate;
            }
        }
        return null;
    }

    /** The business's declaration of the record type whose key is the number (in the account, unless null), or null. */
    private static JsonObject envelope(JsonObject business, String type, String key, String number, String account) {
        for (JsonObject declaration : objects(business.getAsJsonArray("declarations"))) {
            if (str(declaration, "RecordType").equals(type) && str(declaration, key).equals(number)
                    && (account == null || str(declaration, "AccountNum").equals(account))) {
                return declaration;
            }
        }
        return null;
    }

    /** The business's next envelope for the declarant, declared now by the declarant: kept with its declarations. */
    private static JsonObject newEnvelope(JsonObject business, JsonObject declarant, String type, String barcode, String reportDate) {
        JsonArray declarations = business.getAsJsonArray("declarations");
        long envelope = 0;
        for (JsonObject declaration : objects(declarations)) {
            envelope = Math.max(envelope, BankData.dec(declaration, "EnvelopeNum").longValue());
        }
        JsonObject declaration = new JsonObject();
        declaration.addProperty("AccountNum", str(declarant, "AccountNum"));
        declaration.addProperty("EnvelopeNum", envelope + 1);
        declaration.addProperty("RecordType", type);
        declaration.addProperty("Barcode", barcode);
        declaration.addProperty("CreateDate", BankData.today());
        declaration.addProperty("CreateTime", new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date()));
        declaration.addProperty("ReportDate", reportDate);
        declaration.addProperty("DeclarationStatusCode", "01");
        declaration.addProperty("DeclarationStatusDescription", "Declared");
        declaration.addProperty("DeclaresFirstName", str(declarant, "DeclaresFirstName"));
        declaration.addProperty("DeclaresLastName", str(declarant, "DeclaresLastName"));
        declaration.addProperty("BranchReporter", str(declarant, "AccountBranch"));
        declarations.add(declaration);
        return declaration;
    }

    /** A cash declaration's counts per denomination, their number and total, and its declarant's name, as sent. */
    private static void setCash(JsonObject declaration, BankAnswers.Call call) {
        declaration.addProperty("DeclarationAmount", BankData.dec(call.field("DeclarationAmount"), BigDecimal.ZERO));
        BigDecimal quantity = BigDecimal.ZERO;
        for (String denomination : DENOMINATIONS) {
            BigDecimal count = BankData.dec(call.field("Item" + denomination), BigDecimal.ZERO);
            quantity = quantity.add(count);
            declaration.addProperty("Item" + denomination, count);
        }
        declaration.addProperty("DeclarationQuantity", quantity);
        declaration.addProperty("DeclaresFirstName", call.field("DeclaresFirstName"));
        declaration.addProperty("DeclaresLastName", call.field("DeclaresLastName"));
    }

    /** A checks or coupons envelope's declared number of items (TotalDeclared) and their total (AmountDeclared). */
    private static void setEnvelopeTotals(JsonObject declaration, BankAnswers.Call call) {
        declaration.addProperty("DeclarationQuantity", BankData.dec(call.field("TotalDeclared"), BigDecimal.ZERO));
        declaration.addProperty("DeclarationAmount", BankData.dec(call.field("AmountDeclared"), BigDecimal.ZERO));
    }

    /** The answer with the one declaration, as the lobby's list carries it. */
    private static BankAnswers.Answer quadeDex(JsonObject declaration) {
        JsonArray entries = new JsonArray();
        entries.add(declaration.deepCopy());
        return ok(wrap("BusinessCaseViewQuadeDex", wrap("BusinessCaseViewQuadeDexBlock",
                wrap("BusinessCaseViewQuadeDexEntry", entries))));
    }

    private static JsonObject serviceStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("ServiceStatus", "OK");
        return status;
    }

    /** The keys of the source, each as a string ("" where it has none). */
    private static JsonObject fields(JsonObject source, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.addProperty(key, str(source, key));
        }
        return copy;
    }

    private static void registerOwners(BankAnswers answers) {
        answers.titan("businessCase/accountOwnerManagement", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            JsonArray entries = new JsonArray();
            for (JsonObject owner : objects(account.getAsJsonArray("accountOwners"))) {
                entries.add(ownerEntry(account, owner));
            }
            return ok(wrap("Response", wrap("BusinessCaseAccountOwnerManagementBlock",
                    wrap("BusinessCaseAccountOwnerManagementEntry", entries))));
        });

        // An owner the user adds (or declares himself as): a second owner with the same ID is refused.
        answers.titan("businessCase/accountOwnerNewDeclare", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNum"));
            if (owner(account, call.field("DeclaresID")) != null) {
                return BankAnswers.error("RET011835", "The owner is already declared.");
            }
            JsonObject owner = new JsonObject();
            owner.addProperty("AccountOwnerID", call.field("DeclaresID"));
            owner.addProperty("Status", "A");
            setOwnerDetails(owner, call);
            if (!account.has("accountOwners")) {
                account.add("accountOwners", new JsonArray());
            }
            account.getAsJsonArray("accountOwners").add(owner);
            return ok(wrap("BusinessCaseAccountOwnerNewDeclare", updated()));
        });

        answers.titan("businessCase/accountOwnerUpdateDeclare", call -> {
            JsonObject owner = owner(BankData.account(call.user(), call.field("AccountNum")), call.field("DeclaresID"));
            if (owner == null) {
                return BankAnswers.error("E400404", "The owner was not found.");
            }
            setOwnerDetails(owner, call);
            return ok(wrap("BusinessCaseAccountOwnerNewDeclare", updated()));
        });

        answers.titan("businessCase/accountOwnerDeleteDeclare", call -> {
            JsonObject account = BankData.account(call.user(), call.field("AccountNum"));
            JsonObject owner = owner(account, call.field("DeclaresID"));
            if (owner == null) {
                return BankAnswers.error("E400404", "The owner was not found.");
            }
            account.getAsJsonArray("accountOwners").remove(owner);
            return ok(wrap("BusinessCaseAccountOwnerDeleteDeclare", updated()));
        });
    }

    /** An owner of the account by ID, leading zeros aside. */
    private static JsonObject owner(JsonObject account, String id) {
        String wanted = id == null ? "" : id.replaceFirst("^0+", "");
        for (JsonObject owner : objects(account.getAsJsonArray("accountOwners"))) {
            if (str(owner, "AccountOwnerID").replaceFirst("^0+", "").equals(wanted)) {
                return owner;
            }
        }
        return null;
    }

    private static void setOwnerDetails(JsonObject owner, BankAnswers.Call call) {
        for (String key : new String[] {"DeclaresFirstName", "DeclaresLastName", "DeclaresPhone"}) {
            owner.addProperty(key, call.field(key) == null ? "" : call.field(key));
        }
    }

    private static JsonObject ownerEntry(JsonObject account, JsonObject owner) {
        JsonObject entry = owner.deepCopy();
        entry.addProperty("AccountNum", str(account, "account"));
        entry.addProperty("Bank", str(account, "bank"));
        entry.addProperty("AccountBranch", str(account, "branch"));
        return entry;
    }

    private static JsonObject updated() {
        JsonObject result = new JsonObject();
        result.addProperty("UpdateDate", BankData.today());
        return result;
    }

    /** A cash declaration's denominations, as the ItemNNN counts are named (NNN: the note or coin, 050 and 010 in agorot). */
    private static final String[] DENOMINATIONS = {"200", "100", "50", "20", "10", "5", "2", "1", "050", "010"};

    /**
     * A cash envelope's details: per denomination the declared count and amount and, once deposited, the amount the
     * branch counted (here the declared one) and the difference; and their totals.
     */
    private static JsonObject cashDetails(JsonObject declaration) {
        JsonObject details = new JsonObject();
        for (String key : new String[] {"DeclaresFirstName", "DeclaresLastName", "AccountNum", "Barcode",
                "DeclarationStatusCode", "DeclarationStatusDescription"}) {
            details.addProperty(key, str(declaration, key));
        }
        details.addProperty("EnvelopeNum", str(declaration, "EnvelopeNum"));
        BigDecimal total = BigDecimal.ZERO;
        for (String denomination : DENOMINATIONS) {
            BigDecimal count = BankData.dec(declaration, "Item" + denomination);
            BigDecimal value = new BigDecimal(denomination.startsWith("0") ? "0." + denomination.substring(1) : denomination);
            BigDecimal amount = count.multiply(value);
            total = total.add(amount);
            details.addProperty("Item" + denomination, count);
            details.addProperty("DeclaredAmountItem" + denomination, amount.toPlainString());
            details.addProperty("CountedAmountItem" + denomination, amount);
            details.addProperty("DifferenceAmountItem" + denomination, BigDecimal.ZERO);
            details.addProperty("QtyFakeItem" + denomination, "0");
        }
        details.addProperty("TotalDeclaredAmount", total);
        details.addProperty("TotalCountedAmount", total);
        details.addProperty("TotalDifferenceAmount", BigDecimal.ZERO);
        return details;
    }

    /** The business whose number ends the login's Uid and whose phone the login names (sent encrypted). */
    private static JsonObject business(BankData data, BankAnswers.Call call) {
        String uid = call.field("Uid");
        String phone = BankData.decrypt(call.field("PhoneNumber"));
        JsonObject root = data.root().getAsJsonObject("businessCase");
        List<JsonObject> businesses = objects(root != null ? root.getAsJsonArray("businesses") : new JsonArray());
        for (JsonObject business : businesses) {
            StringBuilder number = new StringBuilder(str(business, "id"));
            while (number.length() < 9) {
                number.insert(0, '0');
            }
            if (uid != null && uid.endsWith("1" + number) && str(business, "phone").equals(phone)) {
                return business;
            }
        }
        return null;
    }
}
