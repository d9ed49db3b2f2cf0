/*
 * Stand-in for the bank's gateway server (not the bank's code): the answers the deposit and loan jobs need besides
 * those of BankJobs (the products a deposit can be opened in and their limits, ...), each computed from BankData
 * and the request.
 */
package server;

import static server.BankData.dec;
import static server.BankData.money;
import static server.BankData.objects;
import static server.BankData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

final class DepositsLoansAnswers {

    private DepositsLoansAnswers() {
    }

    static void register(BankAnswers answers, BankData data) {
        // A loan's agreement document (body LoanAgreementsDocs.DocEntry[0].DocGUID, as its establishment answer listed
        // it): the document as a PDF of its lines, in base64.
        answers.titan("fairCredit/getLoanAgreementsDocument", call -> {
            JsonObject docs = call.body.getAsJsonObject("LoanAgreementsDocs");
            String guid = docs == null || docs.getAsJsonArray("DocEntry") == null || docs.getAsJsonArray("DocEntry").size() == 0
                    ? "" : str(docs.getAsJsonArray("DocEntry").get(0).getAsJsonObject(), "DocGUID");
            for (JsonObject document : data.submitted("loanDocument")) {
                if (str(document, "reference").equals(guid)) {
                    List<String> lines = new java.util.ArrayList<>();
                    lines.add(str(document, "DocTypeDesc"));
                    for (com.google.gson.JsonElement line : document.getAsJsonArray("lines")) {
                        lines.add(line.getAsString());
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("DocPDFContent", java.util.Base64.getEncoder().encodeToString(pdf(lines)));
                    JsonArray entries = new JsonArray();
                    entries.add(entry);
                    return BankAnswers.ok(BankAnswers.wrap("GetLoanAgreementsDocument",
                            BankAnswers.wrap("LoanAgreementsDocs", BankAnswers.wrap("DocEntry", entries))));
                }
            }
            return BankAnswers.error("E600405", "No loan document " + guid + ".");
        });

        // A key deposit's entries (path: the account, then the key deposit's number), as DepositListData; a key deposit
        // with no entries, or none of that number, is not found (RET011039, which the app shows as no deposits).
        answers.titan("deposits/keyDepositList", call -> {
            JsonObject account = BankData.account(call.user(), call.param(0));
            for (JsonObject deposit : objects(account.getAsJsonArray("deposits"))) {
                List<JsonObject> placements = objects(deposit.getAsJsonArray("entries"));
                if ("Key".equals(str(deposit, "type")) && str(deposit, "number").equals(call.param(1)) && !placements.isEmpty()) {
                    JsonArray entries = new JsonArray();
                    for (JsonObject placement : placements) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("DepositID", str(placement, "number"));
                        entry.addProperty("MinimalInterest", money(dec(deposit, "rate")));
                        entry.addProperty("PlacementAmount", money(dec(placement, "amount")));
                        entry.addProperty("PlacementValueDate", str(placement, "date"));
                        entries.add(entry);
                    }
                    return BankAnswers.ok(BankAnswers.wrap("KeyDepositList",
                            BankAnswers.wrap("DepositDetailsBlock", BankAnswers.wrap("DepositDetailsEntry", entries))));
                }
            }
            return BankAnswers.error("RET011039", "The key deposit has no entries.");
        });

        // A deposit takes from the smallest product minimum up to what the account may move.
        answers.titan("deposits/productDepositLimits", call -> {
            JsonObject account = BankData.account(call.user(), null);
            BigDecimal min = null;
            for (JsonObject product : objects(data.root().getAsJsonArray("depositProducts"))) {
                BigDecimal productMin = dec(product, "minAmount");
                min = min == null || productMin.compareTo(min) < 0 ? productMin : min;
            }
            JsonObject limits = new JsonObject();
            limits.addProperty("MinAmountAllowedForDeposit", (min == null ? BigDecimal.ZERO : min).toBigInteger().toString());
            limits.addProperty("MaxAmountAllowedForDeposit", BankJobs.maxTransfer(account).toBigInteger().toString());
            return BankAnswers.ok(BankAnswers.wrap("ProductDepositLimits", limits));
        });

        // The products a deposit can be opened in (only the one the productCode query names, when it does), each with
        // its one fixed period (number 0, the first) and rate; term deposits are recommended in the data file's order, saving plans are not.
        answers.titan("deposits/productsDetails", call -> {
            String only = call.query("productCode");
            JsonArray entries = new JsonArray();
            List<JsonObject> products = objects(data.root().getAsJsonArray("depositProducts"));
            for (int i = 0; i < products.size(); i++) {
                JsonObject product = products.get(i);
                if (only != null && !only.equals(str(product, "ProductCode"))) {
                    continue;
                }
                entries.add(productEntry(product, i + 1));
            }
            JsonObject details = new JsonObject();
            details.addProperty("BusinessDate", BankData.today());
            details.add("DepositProductBlock", BankAnswers.wrap("DepositProductEntry", entries));
            return BankAnswers.ok(BankAnswers.wrap("ProductsDetails", details));
        });

        // A deposit's personal name (subject DEPOSITS, the deposit by its number) or a loan's (subject LOANS, the loan by
        // the name its row shows: its personal name, else its name): the product takes the new name, which the later
        // deposit and loan lists show.
        answers.titan("userNickNames/update", call -> {
            JsonObject account = BankData.account(call.user(), call.field("accountNumber"));
            String subject = call.field("subjectName");
            String valueToCustom = call.field("valueToCustom");
            for (JsonObject deposit : objects(account.getAsJsonArray("deposits"))) {
                if ("DEPOSITS".equals(subject) && str(deposit, "number").equals(valueToCustom)) {
                    synchronized (data) {
                        deposit.addProperty("name", call.field("personalName"));
                    }
                    return BankAnswers.success();
                }
            }
            for (JsonObject loan : objects(account.getAsJsonArray("loans"))) {
                String shown = str(loan, "personalName").isEmpty() ? str(loan, "name") : str(loan, "personalName");
                if ("LOANS".equals(subject) && shown.equals(valueToCustom)) {
                    synchronized (data) {
                        loan.addProperty("personalName", call.field("personalName"));
                    }
                    return BankAnswers.success();
                }
            }
            // A foreign-currency account (subject FOREIGNACCOUNTS, keyed branch-type-currency-account) takes the nickname
            // and the note sent.
            String key = String.valueOf(valueToCustom);
            JsonObject foreign = BankData.findAccount(call.user(), key.substring(key.lastIndexOf('-') + 1));
            if ("FOREIGNACCOUNTS".equals(subject) && foreign != null) {
                synchronized (data) {
                    if (call.field("personalName") != null) {
                        foreign.addProperty("nickName", call.field("personalName"));
                    }
                    if (call.field("personalComment") != null) {
                        foreign.addProperty("personalComment", call.field("personalComment"));
                    }
                }
                return BankAnswers.success();
            }
            return BankAnswers.error("E300030", "The product to rename was not found.");
        });
    }

    /** DepositProductsDetailsData's DepositProductEntry of a data file product. */
    private static JsonObject productEntry(JsonObject product, int order) {
        boolean saving = "Saving".equals(str(product, "type"));
        int months = dec(product, "months").intValue();
        BigDecimal rate = dec(product, "rate");
        JsonObject entry = new JsonObject();
        entry.addProperty("ProductCode", str(product, "ProductCode"));
        entry.addProperty("ProductOrder", String.valueOf(order));
        entry.addProperty("ProductShortName", str(product, "shortName"));
        entry.addProperty("ProductLongName", str(product, "name"));
        entry.addProperty("ProductDescription", str(product, "name"));
        entry.addProperty("CurrencyCode", "ILS");
        entry.addProperty("IsStandingOrder", "False");
        entry.addProperty("HasExitPoints", false);
        entry.addProperty("ExistingDepositFlag", "False");
        entry.addProperty("RenewAtMaturity", "False");
        entry.addProperty("MaxRenewals", 0);
        entry.addProperty("NotRenewalsAllowed", "True");
        entry.addProperty("RenewalFundOnlyAllowed", "False");
        entry.addProperty("RenewalFundAndInterest", "False");
        // The interest kind's code: 4 fixed (term deposits), 6 variable (saving plans).
        entry.addProperty("ProductCategory", saving ? "6" : "4");
        entry.addProperty("IsSavingPlans", saving ? "Y" : "N");
        entry.addProperty("RecommendationOrder", String.valueOf(order));

        JsonObject period = new JsonObject();
        period.addProperty("PeriodNum", "0");
        period.addProperty("PeriodLength", months);
        period.addProperty("PeriodType", "M");
        period.addProperty("PeriodicityLength", months);
        period.addProperty("PeriodicityType", "M");
        entry.add("DepositPeriodBlock", BankAnswers.wrap("DepositPeriodEntry", BankJobs.single(period)));

        JsonObject pricing = new JsonObject();
        pricing.addProperty("PeriodNum", "0");
        pricing.addProperty("MaturityFromPeriodLength", months);
        pricing.addProperty("MaturityFromPeriodType", "M");
        pricing.addProperty("MaturityToPeriodLength", months);
        pricing.addProperty("MaturityToPeriodType", "M");
        pricing.addProperty("PeriodLengthInDays", months * 30);
        pricing.addProperty("FromBalance", 0);
        pricing.addProperty("ToBalance", 99999999);
        pricing.addProperty("MainTrackFixedRate", rate);
        pricing.addProperty("MainTrackEffectiveRate", rate);
        pricing.addProperty("MainTrackVariable", "");
        pricing.addProperty("MainTrackIndexRate", "0");
        pricing.addProperty("MinAmountFirstPlacement", dec(product, "minAmount"));
        pricing.addProperty("MaxAmountFirstPlacement", 99999999);
        pricing.addProperty("MultipleAmountFirstPlacement", 1);
        pricing.addProperty("MinimalInterestForCalc", money(rate));
        entry.add("PricingInfoBlock", BankAnswers.wrap("PricingInfoEntry", BankJobs.single(pricing)));

        JsonObject rates = new JsonObject();
        rates.addProperty("PeriodNum", 0);
        rates.addProperty("PeriodLength", months);
        rates.addProperty("PeriodType", "M");
        rates.addProperty("FixedRate", rate);
        rates.addProperty("EffectiveRate", rate);
        entry.add("RatesPeriodBlock", BankAnswers.wrap("RatesPeriodEntry", BankJobs.single(rates)));
        return entry;
    }

    /**
     * The agreement documents of a loan offer (the data file's loanOffer.documents), each kept with the loan's terms
     * (lines) under a reference that is its GUID: DocEntry rows of an establishment answer.
     */
    static JsonArray loanDocuments(BankData data, JsonObject offer, JsonArray terms) {
        JsonArray entries = new JsonArray();
        for (JsonObject document : objects(offer.getAsJsonArray("documents"))) {
            JsonObject kept = new JsonObject();
            kept.addProperty("DocType", str(document, "type"));
            kept.addProperty("DocTypeDesc", str(document, "desc"));
            kept.add("lines", terms);
            JsonObject entry = new JsonObject();
            entry.addProperty("DocType", str(document, "type"));
            entry.addProperty("DocTypeDesc", str(document, "desc"));
            entry.addProperty("DocGUID", str(data.submit("loanDocument", kept), "reference"));
            entries.add(entry);
        }
        return entries;
    }

    /** A one-page PDF (A4, Helvetica 12) of the lines, one under another. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
